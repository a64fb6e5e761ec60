/*
 * Binds shop-window goods into numbered rows, marking each title with an icon chosen by shop_type
 * and showing cover, sales count and sale price. The add button's icon reflects isSelect, and
 * tapping it reports the position with R.id.img_add to onItemClickListener.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.base.BaseAdapter

class ShortVideoAddGoodsAdapter : BaseAdapter<GoodsShopWindowItemBean, BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: GoodsShopWindowItemBean, viewHolder: BaseAdapter.MyViewHolder) {
        val itemView = viewHolder.itemView
        // Maps the one-letter shop_type to a platform icon; any other value, including null, gives
        // 0.
        val res = when (bean?.shop_type) {
            "J" -> {
                R.mipmap.icon_jingdong
            }
            "P" -> {
                R.mipmap.icon_pingduoduo
            }
            "Z" -> {
                R.mipmap.image_tb
            }
            "B" -> {
                R.mipmap.icon_tianmao
            }
            "C" -> {
                R.mipmap.icon_taobao
            }
            else -> {
                0
            }
        }
        // tv_position copies the row view's own visibility, then shows a 1-based index: position 0
        // reads 1.
        itemView.findViewById<TextView>(R.id.tv_position).visibility = itemView.visibility
        itemView.findViewById<TextView>(R.id.tv_position).setText((position+1).toString())
        // The shop-window label stays hidden and the add button shown on every bind.
        itemView.findViewById<TextView>(R.id.tv_add_shop_window).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.img_add).visibility = View.VISIBLE

        TextSpannableUtil.addImage(bean?.title, itemView.findViewById(R.id.tv_goods_name), res)
        GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context,bean?.img,itemView.findViewById(R.id.img_cover),R.mipmap.default_square)
        // A null volume shows as 已售0 rather than 已售null.
        itemView.findViewById<TextView>(R.id.tv_number_sales).text = if (bean?.volume!=null){ "已售${bean?.volume}"} else "已售0"
        itemView.findViewById<TextView>(R.id.tv_make_money).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_make_money_label).visibility = View.GONE
        // A null or empty price shows a bare 0 without the 出售 ¥ prefix.
        itemView.findViewById<TextView>(R.id.tv_sale_price).text = if (bean?.price.isNullOrEmpty()){"0"} else "出售 ¥ ${bean?.price}"
        itemView.findViewById<ImageView>(R.id.img_add).setOnClickListener {
            onItemClickListener?.onClick(position,R.id.img_add)
        }
        // A null isSelect counts as unselected.
        itemView.findViewById<ImageView>(R.id.img_add).setImageResource(if (bean?.isSelect == true) R.mipmap.image_normal_yc else R.mipmap.image_normal_jj_tj)


    }
    override fun initContentView(position: Int): Int {
        return R.layout.item_live_add_goods
    }
}
