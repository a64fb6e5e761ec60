package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil

/** 动图 (render_type 11): the first picture, animated, half the screen wide; a tap enlarges it. */
class DynamicGifPictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_gif_picture

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 12

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = DynamicItemViewHolder(view)

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        bindPicture(this, p0.itemView, p1, bean)
    }

    override fun foldText(isOpen: Boolean, position: Int) = foldHead(isOpen, position)
}

/** One picture of the post (picture[0]) in a square of 0.52 screen width. */
internal fun bindPicture(expand: DynamicBaseExpand, itemView: View, position: Int, bean: DynamicData?) {
    val img = itemView.findViewById<ImageView>(R.id.img_content)
    img.layoutParams = img.layoutParams.apply {
        width = (DensityUtils.getWidthInPx(itemView.context) * 0.52).toInt()
        height = width
    }
    val url = bean?.msgdetail?.picture?.firstOrNull()
    img.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context, url, img)
    img.setOnClickListener { expand.showBigImage(itemView, 0, position, bean) }
    expand.bindHeadFooter(itemView, position, bean)
}
