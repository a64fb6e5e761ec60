/*
 * Shows sort options as tags, with background and text colour chosen by each option's select flag.
 * A tap passes the position to the base adapter's click listener. Only the last tag shows the
 * trailing spacer view.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean
import com.garderio.baseandroid.base.BaseAdapter

class DynamicSortAdapter : BaseAdapter<DynamicSortBean, BaseAdapter.MyViewHolder>() {
    /**
     * Whatever params are passed, each tag wraps its content.
     */
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBaseBindViewHolder(p: Int, bean: DynamicSortBean, viewHolder: MyViewHolder) {
        val v = viewHolder.itemView
        v.findViewById<TextView>(R.id.tv_sort_name).text = bean.name
        v.findViewById<TextView>(R.id.tv_sort_name).setBackgroundResource(if (bean.select) R.drawable.bg_restart_do_style else R.drawable.bg_i_know_light_style)
        v.findViewById<TextView>(R.id.tv_sort_name).setTextColor(v.resources.getColor(if (bean.select) R.color.gray_f8f8f8 else R.color.gray_8C8C8C))
        // The listener gets the position captured when this row was bound.
        v.setOnClickListener { onItemClickListener?.onClick(p) }
        v.findViewById<View>(R.id.view_live_space).visibility = if (p == itemCount -1) View.VISIBLE else View.GONE
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_dymanic_sort
    }
}
