package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.adapter.DynamicRecommendCircleChildAdapter
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.utils.RecycleViewManager
import kotlinx.android.synthetic.main.item_dynamic_recommend_circle.view.*

/**
 * 推荐圈子：横向列出 msgdetail.circle_recomed
 */
class DynamicRecommendCircleExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_recommend_circle

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 8

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        super.viewHolder(view)
        return DynamicTextViewHolder(view)
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val adapter = DynamicRecommendCircleChildAdapter()
        adapter.index = pageIndex
        bean?.msgdetail?.circle_recomed?.let { adapter.addAllList(it) }
        RecycleViewManager.recycleLevelLayout.invoke(p0.itemView.rc_recommend_circle, adapter)
    }
}
