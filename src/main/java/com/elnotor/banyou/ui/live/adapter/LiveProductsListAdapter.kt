/*
 * Binds live-stream goods rows, showing the selection state, a 1-based ordinal, the product image,
 * title and price, and a selling-point label. Taps on the selling point and the select icon go to
 * onItemClickListener with the row position and view id. This adapter only reflects bean.select;
 * the listener's owner must change it and refresh the row.
 */
package com.elnotor.banyou.ui.live.adapter

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.LivingGoodsBean
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.item_live_products_list.view.*

class LiveProductsListAdapter : BaseAdapter<LivingGoodsBean, BaseAdapter.MyViewHolder>() {
    override fun onBaseBindViewHolder(
        position: Int,
        bean: LivingGoodsBean,
        viewHolder: MyViewHolder
    ) {

        viewHolder.itemView.run {
            img_select.isSelected = bean.select

            // The ordinal is the adapter position plus one, so the first row reads 1.
            tv_position.text = "${position + 1}"

            bean.run {
                // When detail is null, the image, title and price views are not set on this bind.
                detail?.let { models ->
                    GlideUtil.getInstance().loadUrlNoDefaultImg(context, models.img, img_content,R.mipmap.default_livr_mine)

                    tv_goods_name.text = if (models.title.isNullOrEmpty()) "" else models.title
                    // A null or empty discount price shows as "0".
                    tv_goods_money.text =
                        if (models.discount_price.isNullOrEmpty()) "0" else models.discount_price
                }
                // An empty selling point shows a prompt text instead.
                tv_selling_point.text = if (content.isNullOrEmpty()) "设置卖点" else content

                tv_selling_point.setOnClickListener {
                    onItemClickListener?.onClick(position, R.id.tv_selling_point)
                }
                img_select.setOnClickListener {
                    onItemClickListener?.onClick(position, R.id.img_select)
                }

            }
        }


    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_products_list
    }

}
