/*
 * Each row holds a list of Data and shows it in a nested NearbyTopicsCircleAdapter.
 * RecycleViewManager sets this up as a horizontal grid, called with the argument 3. A new nested
 * adapter is created on every bind.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.support.v7.widget.RecyclerView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter

class NearbyCircleAdapter : BaseAdapter<MutableList<Data>, BaseAdapter.MyViewHolder>() {
    override fun onBaseBindViewHolder(position: Int, bean: MutableList<Data>, viewHolder: BaseAdapter.MyViewHolder) {
        val adapter = NearbyTopicsCircleAdapter()
        RecycleViewManager.recycleGridHorizontalLayout(viewHolder.itemView.findViewById<RecyclerView>(R.id.rc_list), adapter, 3)
        adapter.addList(bean)
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_nearby_circle
    }

}
