/*
 * Inflates item_footprint_child for each entry and binds nothing, so every row looks the same
 * whatever its string.
 */
package com.elnotor.banyou.ui.set.adapter

import com.elnotor.banyou.R
import com.garderio.baseandroid.base.BaseAdapter

class FootprintChildAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {


    /**
     * 布局
     */
    override fun initContentView(viewType: Int) = R.layout.item_footprint_child

    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: BaseAdapter.MyViewHolder) {
    }

}
