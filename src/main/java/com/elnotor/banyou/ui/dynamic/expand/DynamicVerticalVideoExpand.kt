package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.gsyvideoplayer.video.DynamicPlayVideo
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.DensityUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** 竖视频 (render_type 3): a portrait video, 0.52 screen wide at 3:4, played in the list. */
open class DynamicVerticalVideoExpand : DynamicBaseExpand() {
    protected open val widthFactor = 0.52

    override fun getViewId(): Int = R.layout.item_dynamic_horizontal_video

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 4

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = DynamicItemViewHolder(view)

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val itemView = p0.itemView
        val video = itemView.findViewById<DynamicPlayVideo>(R.id.fl_video)
        video.layoutParams = video.layoutParams.apply {
            width = (DensityUtils.getWidthInPx(itemView.context) * widthFactor).toInt()
            height = width * 4 / 3
        }
        bindHeadFooter(itemView, p1, bean, R.id.dv_dynamic_h_footer_view)
        val player = VideoPlayExpand()
        player.recyclerItemNormalHolder(video)
        bean?.msgdetail?.let { player.onBind(it.position, it) { itemView.performClick() } }
    }

    override fun foldText(isOpen: Boolean, position: Int) = foldHead(isOpen, position)

    override fun startPlay(bean: Msgdetail?, p: Int, seek: Long) {
        val video = getVideoPlay() as? DynamicPlayVideo ?: return
        if (bean == null || viewHolderPosition != p || video.isInPlayingState) return
        video.seekOnStart = seek
        video.startPlayLogic()
    }

    override fun getVideoPlay(): StandardGSYVideoPlayer? =
        (viewHolder as? DynamicItemViewHolder)?.itemView?.findViewById<DynamicPlayVideo>(R.id.fl_video) ?: super.getVideoPlay()
}
