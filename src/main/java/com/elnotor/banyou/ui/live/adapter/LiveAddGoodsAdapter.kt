/*
 * Binds each AddGoodsLinkBean into an item_live_add_goods row showing a title with a shop-type
 * icon, a cover, the sold count, the commission, the sale price and an add-to-window button. The
 * bean's is_add field drives both the button's look and whether its tap reaches
 * onItemClickListener. Collect taps are always forwarded with the position and the view id.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.AddGoodsLinkBean
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.base.BaseAdapter

class LiveAddGoodsAdapter : BaseAdapter<AddGoodsLinkBean, BaseAdapter.MyViewHolder>() {
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_add_goods
    }

    override fun onBaseBindViewHolder(position: Int, bean: AddGoodsLinkBean, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        //加图标
        var id = 0
        // Uses the same letter-to-icon mapping as the window management list; an unmatched type
        // leaves id at 0.
        when (bean?.shop_type) {
            "B" -> id = R.mipmap.icon_tianmao
            "C" -> id = R.mipmap.icon_taobao
            "P" -> id = R.mipmap.icon_pingduoduo
            "J" -> id = R.mipmap.icon_jingdong
            "Z" -> id = R.mipmap.image_tb
        }
        TextSpannableUtil.addImage(bean?.title, itemView.findViewById(R.id.tv_goods_name), id)
        GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context, bean?.img, itemView.findViewById(R.id.img_cover), R.mipmap.default_square)
        itemView.findViewById<TextView>(R.id.tv_number_sales).text =
            if (bean?.volume==null){"已售0"} else "已售${bean?.volume}"
        // A commission of exactly 0.0 shows as "0"; any other value is shown through toString.
        itemView.findViewById<TextView>(R.id.tv_make_money).text =if (bean?.commission==0.00) "0" else bean?.commission.toString()
        // The label and the amount share one rule: they are hidden only when taoke_swicth is not 1
        // and commission equals 0.0. For example, a switch of 0 with a commission of 2.5 still
        // shows both.
        itemView.findViewById<TextView>(R.id.tv_make_money_label).visibility=if (bean?.taoke_swicth==1 || bean?.commission!=0.0) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_make_money).visibility=if (bean?.taoke_swicth==1 || bean?.commission!=0.0) View.VISIBLE else View.GONE
        // An empty or null discount price shows a bare "0" without the sale prefix.
        itemView.findViewById<TextView>(R.id.tv_sale_price).text =
            if (bean?.discount_price.isNullOrEmpty()) "0" else "出售 ¥ ${bean?.discount_price}"
        itemView.findViewById<ImageView>(R.id.img_collect).setOnClickListener { _ ->
            onItemClickListener?.onClick(position, R.id.img_collect)
        }
        itemView.findViewById<TextView>(R.id.tv_add_shop_window).setOnClickListener { _ ->
            //这个时候未加入到橱窗的
            if (bean?.is_add == 0) {
                onItemClickListener?.onClick(position, R.id.tv_add_shop_window)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_add_shop_window).isSelected= bean?.is_add==1
        itemView.findViewById<TextView>(R.id.tv_add_shop_window).setTextColor(itemView.resources.getColor(
                if (bean?.is_add==1) R.color.black28 else R.color.white))
        itemView.findViewById<TextView>(R.id.tv_add_shop_window).text=if (bean?.is_add==1)"已添加" else "加橱窗"

    }
}
