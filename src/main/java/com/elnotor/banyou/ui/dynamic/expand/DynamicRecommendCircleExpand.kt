package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.adapter.DynamicRecommendCircleChildAdapter
import com.elnotor.banyou.ui.dynamic.entity.DynamicData

/** 推荐圈子 (render_type 7): a row of recommended circles; a card opens the circle. */
class DynamicRecommendCircleExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_recommend_circle

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 8

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = DynamicItemViewHolder(view)

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val list = p0.itemView.findViewById<RecyclerView>(R.id.rc_recommend_circle)
        list.layoutManager = LinearLayoutManager(p0.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = DynamicRecommendCircleChildAdapter().apply {
            index = pageIndex
            addList(bean?.msgdetail?.circle_recomed ?: emptyList())
        }
    }
}
