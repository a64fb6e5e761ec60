/*
 * Each footprint row builds its own nested vertical list. A new FootprintChildAdapter is hooked to
 * rc_list through RecycleViewManager and filled with five empty strings. So every row shows five
 * child items, whatever its own string holds.
 */
package com.elnotor.banyou.ui.set.adapter

import com.elnotor.banyou.R
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter

import java.util.LinkedList

import kotlinx.android.synthetic.main.item_footprint.view.*

class FootprintAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {


    /**
     * 布局
     */
    override fun initContentView(viewType: Int) = R.layout.item_footprint

    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: BaseAdapter.MyViewHolder) {
        viewHolder.itemView.apply {

            val childAdapter = FootprintChildAdapter()
            RecycleViewManager.recycleVerticalLayout(rc_list, childAdapter)
            val list = LinkedList<String>().apply {
                repeat(5) {
                    add("")
                }
            }
            childAdapter.addList(list)
        }
    }

}
