/*
 * Binds category entries to list rows. Each row shows cate_name, or empty text when it is null or
 * empty, and reports a tap by position through the base adapter's click listener.
 */
package com.elnotor.banyou.ui.live.adapter

import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.LiveStoreSortBean
import com.garderio.baseandroid.base.BaseAdapter

class LiveStoreSortAdapter : BaseAdapter<LiveStoreSortBean, BaseAdapter.MyViewHolder>() {

    /**
     * 绑定数据
     */
    override fun onBaseBindViewHolder(position: Int, bean: LiveStoreSortBean, viewHolder: MyViewHolder) {
        viewHolder.itemView.run {
            //分类名称
            findViewById<TextView>(R.id.tv_sort).text = if (bean.cate_name.isNullOrEmpty()) "" else bean.cate_name
            // The listener is read when the tap happens, so a listener set after binding still
            // receives it.
            setOnClickListener {
                onItemClickListener?.onClick(position)
            }
        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_store_sort
    }
}
