package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.adapter.DynamicRecommendCircleChildAdapter
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.RecycleViewManager
import kotlinx.android.synthetic.main.item_dynamic_recommend_circle.view.*

/**
 * 推荐圈子详情：横向列出 circle_recomed，没有头部和底部
 */
class DynamicDetailRecommendCircleExpand : DynamicDetailBaseExpand<Msgdetail>() {
    private var view: View? = null

    override fun getView(context: android.content.Context): View? {
        view = View.inflate(context, R.layout.item_dynamic_recommend_circle, null)
        super.getView(context)
        return view
    }

    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        val v = view ?: return
        val adapter = DynamicRecommendCircleChildAdapter()
        adapter.index = index
        s?.circle_recomed?.let { adapter.addAllList(it) }
        RecycleViewManager.recycleLevelLayout.invoke(v.rc_recommend_circle, adapter)
    }
}
