package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RepeatClickUtil
import com.star.baselibrary.util.GsonUtils
import kotlinx.android.synthetic.main.item_dynamic_gif_picture.view.*

/**
 * 单张方形缩略图的动态（Gif 动图），头像动态 [DynamicProfilePictureExpand] 也用它
 */
open class DynamicGifPictureExpand : DynamicBaseExpand() {

    /*缩略图占屏宽的比例*/
    open val widthScale = 0.29

    override fun getViewId(): Int = R.layout.item_dynamic_gif_picture

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 12

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        super.viewHolder(view)
        return DynamicSinglePictureViewHolder(view)
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val itemView = p0.itemView
        val detail = bean?.msgdetail
        itemView.cl_circle.visibility = View.GONE
        val lp = itemView.img_content.layoutParams
        lp.width = (DensityUtils.getWidthInPx(itemView.context) * widthScale).toInt()
        lp.height = lp.width
        itemView.img_content.layoutParams = lp
        detail?.imgs_detail?.firstOrNull()?.let {
            GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(itemView.context, it.smallpicture, itemView.img_content, R.mipmap.default_livr_mine)
        }
        itemView.img_content.setOnClickListener {
            val picture = detail?.picture
            val small = detail?.imgs_detail?.firstOrNull()?.smallpicture
            if (picture.isNullOrEmpty() || small == null || itemView.context !is Activity) return@setOnClickListener
            val bundle = Bundle()
            bundle.putInt("position", 0)
            bundle.putInt("adapterPosition", p1)
            bundle.putString("json", picture[0])
            bundle.putString("smallJson", small)
            bundle.putString("bean", GsonUtils.toJson(toBean(detail)))
            bundle.putInt("index", pageIndex)
            ReadBigImageUtil.init(itemView.context as Activity, bundle).formatImageData().show()
        }
        itemView.dv_dynamic_head_view.uiSetData(detail, p1) { isOpen, index -> bean?.expand?.foldText(isOpen, index) }
        itemView.dv_dynamic_footer_view.uiSetData(detail, p1, pageIndex)
        itemView.setOnClickListener {
            if (RepeatClickUtil.isFastClick()) {
                val bundle = Bundle()
                bundle.putInt("id", bean?.fcmid ?: 0)
                bundle.putInt("adapterPosition", p1)
                bundle.putInt("pageIndex", pageIndex)
                startActivity(DynamicDetailActivity::class.java, bundle)
            }
        }
    }

    override fun foldText(isOpen: Boolean, position: Int) {
        val holder = viewHolder
        if (holder != null && position == viewHolderPosition) holder.itemView.dv_dynamic_head_view.foldText(isOpen)
    }
}
