package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.adapter.DynamicRecommendCircleChildAdapter
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail

/** Detail page: recommended circles (render_type 7); a card opens the circle. */
class DynamicDetailRecommendCircleExpand : DynamicDetailBaseExpand<Msgdetail>() {
    private var view: View? = null

    override fun getView(context: Context): View? {
        view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_recommend_circle, null)
        super.getView(context)
        return view
    }

    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        view?.findViewById<RecyclerView>(R.id.rc_recommend_circle)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = DynamicRecommendCircleChildAdapter().apply { addList(s?.circle_recomed ?: emptyList()) }
        }
    }
}
