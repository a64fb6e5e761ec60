package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.live.adapter.MultiplePictureAdapter
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter

/** 四图 (render_type 2): the pictures in a 2 × 2 grid. */
class DynamicFourPictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_four_pictures

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 3

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = DynamicItemViewHolder(view)

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val itemView = p0.itemView
        val mAdapter = MultiplePictureAdapter()
        mAdapter.totalSpacing = if (pageIndex == 8) 70f else 46f
        mAdapter.equalParts = 2
        mAdapter.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int, id: Int) = showBigImage(itemView, position, p1, bean)
        }
        RecycleViewManager.getRecycleGridLayout().invoke(itemView.findViewById(R.id.rc_content), mAdapter, 2)
        bean?.msgdetail?.imgs_detail?.let { mAdapter.addAllList(it) }
        bindHeadFooter(itemView, p1, bean)
    }

    override fun foldText(isOpen: Boolean, position: Int) = foldHead(isOpen, position)
}
