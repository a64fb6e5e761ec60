/*
 * Binds shop-window goods into two-column grid cards. Each card's cover is sized from the screen
 * width, then filled with the cover image, title, price, sold count and source label from the
 * bean. A tap passes the position to the base adapter's item click listener. The sold count first
 * goes through the calculationNumber lambda, which shortens large counts.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

class LiveStoreManageGoodsAdapter : BaseAdapter<GoodsShopWindowItemBean, BaseAdapter.MyViewHolder>() {


    override fun onBaseBindViewHolder(position: Int, bean: GoodsShopWindowItemBean, viewHolder: MyViewHolder) {
        viewHolder.itemView.run {
            val mImgCover = findViewById<ImageView>(R.id.img_cover)
            val imgLayoutParams = mImgCover.layoutParams
            // Card width is half of the screen width minus 25dp of spacing. On a 1080px screen
            // where 25dp is 75px, that is (1080 - 75) / 2 = 502px.
            imgLayoutParams.width = (DensityUtils.getWidthInPx(context) - DensityUtils.dip2px(context, 25f)).toInt() / 2
            // Height keeps a 33:35 ratio to the width, using integer math, so 502px gives 502 * 33
            // / 35 = 473px.
            imgLayoutParams.height = imgLayoutParams.width * 33 / 35
            findViewById<ImageView>(R.id.img_cover).layoutParams = imgLayoutParams
            GlideUtil.getInstance().loadUrlNoDefaultImg(context, bean.img, findViewById(R.id.img_cover), R.mipmap.default_square)
            //标题
            findViewById<TextView>(R.id.tv_goods_name).text = if (bean.title.isNullOrEmpty()) "" else bean.title
            //商品价格
            findViewById<TextView>(R.id.tv_goods_price).text = if (bean.price.isNullOrEmpty()) "0" else bean.price

            //卖出数量
            findViewById<TextView>(R.id.tv_sold_number).text = if (bean.volume.isNullOrEmpty()) "已售0" else "已售${calculationNumber(bean.volume)}"

            // Maps the one-letter shop_type code to a source label. Unknown or null codes give an
            // empty label, so only the prefix is shown.
            val resultType = when (bean.shop_type) {
                "J" -> "京东"
                "P" -> "拼多多"
                "B" -> "天猫"
                "C" -> "淘宝"
                "Z" -> "小店"
                else -> ""
            }
            findViewById<TextView>(R.id.tv_goods_source).text = "来自${resultType}"

            setOnClickListener {
                onItemClickListener?.onClick(position)
            }
        }
    }

    // 超过一万时显示为 "Nw+"，其余情况原样返回
    private val calculationNumber: (String?) -> String = { number ->
        var string = ""
        if (!(number.isNullOrEmpty())) {
            // A count that already contains w or W is shown unchanged. A null or empty count never
            // reaches here and yields an empty string.
            string = if (number!!.contains("w") || number.contains("W")) {
                number
            } else {
                try {
                    // Non-numeric text makes parseInt throw, and the catch below returns that text
                    // unchanged.
                    val numberInt = Integer.parseInt(number)
                    // The test is strictly greater, so 10000 stays "10000". For 25000, the integer
                    // division gives 2, which is formatted as a Double, giving "2.0w+".
                    if (numberInt > 10000) {
                        "${Math.floor((numberInt / 10000).toDouble())}w+"
                    } else {
                        number
                    }
                } catch (e: Exception) {
                    number
                }
            }
        }

        string
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_store_management_goods
    }

    /**
     * Ignores the incoming params and always hands wrap_content for both width and height to the
     * base implementation.
     */
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
