/*
 * Binds each sort entry's icon resource and name into a row of item_goods_shop_window. A tap
 * anywhere on the row goes to the base adapter's onItemClickListener with the position and
 * R.id.cl_item, so the handler sees the container's id for every row tap.
 */
package com.elnotor.banyou.ui.live.adapter

import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.GoodsSortBean
import com.garderio.baseandroid.base.BaseAdapter

class GoodsShopWindowAdapter: BaseAdapter<GoodsSortBean, BaseAdapter.MyViewHolder>() {
    /**
     * 视图的绑定
     */
    override fun onBaseBindViewHolder(position: Int, bean: GoodsSortBean, viewHolder: BaseAdapter.MyViewHolder) {
        val itemView = viewHolder.itemView
        itemView.findViewById<ImageView>(R.id.img_icon).run {
            setImageResource(bean.icon)
        }

        itemView.findViewById<TextView>(R.id.tv_name).run {
            text = bean.name
        }
        itemView.setOnClickListener {
            onItemClickListener?.onClick(position,R.id.cl_item)
        }
    }

    /**
     * 初始化contentView
     *
     * @param viewType viewType
     * @return
     */
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_goods_shop_window
    }
}
