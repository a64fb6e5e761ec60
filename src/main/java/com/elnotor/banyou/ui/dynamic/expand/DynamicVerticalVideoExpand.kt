package com.elnotor.banyou.ui.dynamic.expand

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.gsyvideoplayer.video.DynamicPlayVideo
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RepeatClickUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 竖视频：播放器宽为屏宽的 widthScale，高为宽的 4/3；点击进入动态详情并带上播放进度
 */
open class DynamicVerticalVideoExpand : DynamicBaseExpand() {

    open val widthScale = 0.52

    override fun getViewId(): Int = R.layout.item_dynamic_horizontal_video

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 4

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        super.viewHolder(view)
        return DynamicHorizontalVideoViewHolder(view)
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val itemView = p0.itemView
        val video = itemView.findViewById<DynamicPlayVideo>(R.id.fl_video)
        val lp = video.layoutParams
        lp.width = (DensityUtils.getWidthInPx(itemView.context) * widthScale).toInt()
        lp.height = lp.width * 4 / 3
        video.layoutParams = lp
        val expand = VideoPlayExpand()
        expand.recyclerItemNormalHolder(video)
        bean?.msgdetail?.let { expand.onBind(it.position, it) { openDetail(bean, p1) } }
        itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail, p1) { isOpen, index ->
            bean?.expand?.foldText(isOpen, index)
        }
        itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_h_footer_view).uiSetData(bean?.msgdetail, p1, pageIndex)
        itemView.setOnClickListener { if (RepeatClickUtil.isFastClick()) openDetail(bean, p1) }
    }

    private fun openDetail(bean: DynamicData?, position: Int) {
        val bundle = Bundle()
        bundle.putInt("id", bean?.fcmid ?: 0)
        bundle.putInt("adapterPosition", position)
        bundle.putInt("pageIndex", pageIndex)
        bundle.putLong("seek", GSYVideoManager.instance().currentPosition)
        startActivity(DynamicDetailActivity::class.java, bundle)
    }

    override fun foldText(isOpen: Boolean, position: Int) {
        val holder = viewHolder
        if (holder != null && position == viewHolderPosition) {
            holder.itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
        }
    }

    override fun startPlay(bean: Msgdetail?, p: Int, seek: Long) {
        val video = getVideoPlay() ?: return
        if (bean == null || p != viewHolderPosition || video.isInPlayingState) return
        video.seekOnStart = seek
        video.startPlayLogic()
    }

    override fun getVideoPlay(): StandardGSYVideoPlayer? = viewHolder?.itemView?.findViewById<DynamicPlayVideo>(R.id.fl_video)

    override fun updateVideoLikeUI(num: Int, stats: Int, p: Int) {
        val holder = viewHolder
        if (holder == null || p != viewHolderPosition) return
        val like = holder.itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_h_footer_view).findViewById<TextView>(R.id.tv_like)
        like.text = num.toString()
        like.setCompoundDrawablesRelativeWithIntrinsicBounds(if (stats == 1) R.mipmap.icon_dynamic_like else R.mipmap.icon_dynamic_like_default, 0, 0, 0)
    }
}
