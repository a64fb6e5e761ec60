package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.DynamicData

/** 更换头像 (render_type 5): the new profile picture. */
class DynamicProfilePictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_single_picture

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 6

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = DynamicItemViewHolder(view)

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        bindPicture(this, p0.itemView, p1, bean)
    }

    override fun foldText(isOpen: Boolean, position: Int) = foldHead(isOpen, position)
}
