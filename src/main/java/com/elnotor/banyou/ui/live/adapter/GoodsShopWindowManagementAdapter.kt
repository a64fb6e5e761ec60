/*
 * Binds each GoodsShopWindowItemBean into an item_live_goods_management row showing a title with a
 * shop-type icon, a cover image, sales and price text, and a selected state. Taps on the select,
 * top and refresh images go to onItemClickListener as the row position plus the tapped view id,
 * and the listener decides what to do. The isTopVisible flag is read on every bind, so a change to
 * it only shows once the rows are bound again.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.utils.AnimatorUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.base.BaseAdapter

class GoodsShopWindowManagementAdapter : BaseAdapter<GoodsShopWindowItemBean, BaseAdapter.MyViewHolder>() {
    var isTopVisible = true
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_goods_management
    }

    override fun onBaseBindViewHolder(position: Int, itemBean: GoodsShopWindowItemBean, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        itemBean.let {
            // Maps the shop_type letter to an icon resource; a null or unmatched type leaves id at
            // 0 when it is passed to addImage.
            var id = 0
            when (it.shop_type) {
                "B" -> id = R.mipmap.icon_tianmao
                "C" -> id = R.mipmap.icon_taobao
                "P" -> id = R.mipmap.icon_pingduoduo
                "J" -> id = R.mipmap.icon_jingdong
                "Z" -> id = R.mipmap.image_tb
            }

            TextSpannableUtil.addImage(it.title, itemView.findViewById(R.id.tv_goods_name), id)
            // The first row never shows img_top, even when isTopVisible is true.
            itemView.findViewById<ImageView>(R.id.img_top).visibility = if (isTopVisible && position != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context, it.img, itemView.findViewById(R.id.img_cover), R.mipmap.default_square)
            itemView.findViewById<TextView>(R.id.tv_viewers).text=if (it.volume!=null){ "销售量${it.volume}"} else{"销售量0"}
            itemView.findViewById<TextView>(R.id.tv_make_money).text = if (it.price.isNullOrEmpty()) "0" else it.price
            itemView.findViewById<ImageView>(R.id.img_select).setSelected(it.isSelect)
            // Each listener captures the position at bind time, so rows must be rebound after
            // items move or the reported index goes stale.
            itemView.findViewById<ImageView>(R.id.img_select).setOnClickListener { _ ->
                onItemClickListener?.onClick(position, R.id.img_select)
            }
            itemView.findViewById<ImageView>(R.id.img_top).setOnClickListener { _ ->
                onItemClickListener?.onClick(position, R.id.img_top)
            }
            itemView.findViewById<ImageView>(R.id.img_refresh)?.setOnClickListener { _ ->
                onItemClickListener?.onClick(position, R.id.img_refresh)
            }
            // isUpdated is a one-shot flag: it is cleared on the bean before spinning, so a later
            // rebind of the same item does not spin again.
            if (it.isUpdated) {
                it.isUpdated = false
                AnimatorUtil.spinView(itemView.findViewById<ImageView>(R.id.img_refresh))
            }
        }
    }
}
