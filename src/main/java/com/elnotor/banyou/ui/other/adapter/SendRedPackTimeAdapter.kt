/*
 * Shows each TimeBean's timeMsg as a row. A tap on the row's text reports the row's position to
 * onItemClickListener, if one is set.
 */
package com.elnotor.banyou.ui.other.adapter

import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.other.entity.TimeBean
import com.garderio.baseandroid.base.BaseAdapter

/**
 * 发红包时间列表
 */
class SendRedPackTimeAdapter : BaseAdapter<TimeBean, BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: TimeBean, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.tv_time).text = bean.timeMsg
        // The listener keeps the position from bind time.
        itemView.findViewById<TextView>(R.id.tv_time).setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_send_red_package_time
    }
}
