/*
 * Binds ShopWindowSortBean rows showing a category name, a goods count and a selection mark.
 * Tapping the mark reports only the position to onItemClickListener, and the listener makes the
 * selection change.
 */
package com.elnotor.banyou.ui.live.adapter

import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.ShopWindowSortBean
import com.garderio.baseandroid.base.BaseAdapter

class LiveDeliverySortAdapter : BaseAdapter<ShopWindowSortBean, BaseAdapter.MyViewHolder>() {
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_delivery_sort
    }

    override fun onBaseBindViewHolder(position: Int, bean: ShopWindowSortBean, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.tv_sort_name).text = if (bean.cate_name.isNullOrEmpty()) "" else bean.cate_name
        // A null goods_num is shown as a zero count rather than left blank.
        itemView.findViewById<TextView>(R.id.tv_sort_goods_number).text =
            if (bean.goods_num != null) "${bean.goods_num}件商品" else "0件商品"
        // Selection is read from the bean on each bind, so toggling it needs the bean updated and
        // the row rebound.
        itemView.findViewById<ImageView>(R.id.img_select).isSelected = bean.isSelect
        itemView.findViewById<ImageView>(R.id.img_select).setOnClickListener { _ ->
            this.onItemClickListener?.onClick(position)
        }
    }
}
