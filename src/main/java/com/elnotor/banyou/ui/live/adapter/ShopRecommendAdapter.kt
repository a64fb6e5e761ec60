/*
 * Binds recommended goods into cards sized for two per row, showing title, shop, discounted price,
 * a struck-through ￥ market price and, when coupons exist, a label built from the first coupon.
 * Taps go to the base adapter's onItemClickListener with the bound position.
 */
package com.elnotor.banyou.ui.live.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.RecommandGoodsListLBean
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import java.text.DecimalFormat

class ShopRecommendAdapter : BaseAdapter<RecommandGoodsListLBean.ListBean,BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: RecommandGoodsListLBean.ListBean, viewHolder: BaseAdapter.MyViewHolder) {
        val itemView = viewHolder.itemView
        val layoutParams = itemView.findViewById<ImageView>(R.id.img_shopping).layoutParams
        // Half the screen width left after subtracting the converted 31f: a 1080px screen with 31f
        // as 93px gives (1080-93)/2 = 493px.
        layoutParams.width = (DensityUtils.getWidthInPx(itemView.context)-DensityUtils.dip2px(itemView.context,31f)).toInt()/2
        // Height keeps a 35:33 ratio by integer math: 493*33/35 = 464.
        layoutParams.height = layoutParams.width*33/35
        itemView.findViewById<ImageView>(R.id.img_shopping).layoutParams = layoutParams
        // Titles over 20 characters become the first 20 plus an ellipsis; exactly 20 stays whole.
        if (bean.goods_name.length>20){
            itemView.findViewById<TextView>(R.id.tv_commodity_name).setText(bean.goods_name.substring(0,20)+"...")

        }else{
            itemView.findViewById<TextView>(R.id.tv_commodity_name).setText(bean.goods_name)
        }
        itemView.findViewById<TextView>(R.id.tv_shop_name).text = bean.site_name
        itemView.findViewById<TextView>(R.id.tv_discounted_prices).text = "${bean.discount_price}"
        // Only the discounted and market prices are shown; these labels are reset on every bind.
        itemView.findViewById<TextView>(R.id.tv_prices).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_after_coupon).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_old_prices).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_old_prices).text = "￥"+bean.market_price
        itemView.findViewById<TextView>(R.id.tv_old_prices).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // When coupon_list is null, both coupon views are hidden, as for an empty list.
        if (bean.coupon_list!=null){
            if (bean.coupon_list.size==0){
                itemView.findViewById<TextView>(R.id.tv_full_reduction).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tv_coupon).visibility = View.INVISIBLE
            }
            if (bean.coupon_list.size>0){
                // Only the first coupon is used; its at_least and money go through Float and show
                // at most one decimal, e.g. 100.0 as 100.
                val decimalFormat = DecimalFormat("#.#")
                itemView.findViewById<TextView>(R.id.tv_full_reduction).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_full_reduction).text = itemView.context.getString(R.string.goods_man_jian_discount,
                    decimalFormat.format(bean.coupon_list[0].at_least.toFloat().toDouble()),decimalFormat.format(bean.coupon_list[0].money.toFloat().toDouble()))
                // tv_coupon is INVISIBLE in every branch, keeping its space.
                itemView.findViewById<TextView>(R.id.tv_coupon).visibility = View.INVISIBLE
            }
        }else{
            itemView.findViewById<TextView>(R.id.tv_full_reduction).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.tv_coupon).visibility = View.INVISIBLE
        }

        // Loads the SKU image with a 5f corner value.
        GlideUtil.getInstance().loadWebpCustomCorner(itemView.context,bean.sku_image,itemView.findViewById(R.id.img_shopping),5f)
        // The listener captures the position from this bind.
        itemView.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

    override fun initContentView(position: Int): Int {
        return R.layout.view_recommend_goods_item
    }
}
