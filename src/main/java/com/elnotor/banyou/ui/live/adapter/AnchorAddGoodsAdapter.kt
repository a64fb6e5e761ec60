/*
 * Binds one goods entry per row for an anchor: the image, a one-based rank, the discount price,
 * the title with an icon for the shop type, and an add button whose picture follows is_add. A tap
 * on that button goes to the base adapter's onItemClickListener with the position and the button
 * id. A tap on the row opens a detail screen picked by shop_type.
 */
package com.elnotor.banyou.ui.live.adapter

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.MainGoodsDetailActivity
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity
import com.elnotor.banyou.ui.live.entity.AnchorAddGoodsBean
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.base.BaseAdapter

class AnchorAddGoodsAdapter: BaseAdapter<AnchorAddGoodsBean, BaseAdapter.MyViewHolder>() {
    /**
     * 视图的绑定
     */
    override fun onBaseBindViewHolder(position: Int, bean: AnchorAddGoodsBean, viewHolder: BaseAdapter.MyViewHolder) {
        val itemView = viewHolder.itemView
        GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context,bean.img,itemView.findViewById(R.id.img_content),R.mipmap.default_livr_mine)
        itemView.findViewById<TextView>(R.id.tv_position).run {
            // position is zero-based, so the first row shows "1".
            text = (position+1).toString()
        }
        itemView.findViewById<TextView>(R.id.tv_goods_money).run {
            // A null or empty price shows as "0" rather than a blank field.
            text = if (bean.discount_price.isNullOrEmpty()) "0" else bean.discount_price
        }

        // 商品来源对应的图标，0 表示无图标
        val imgResource = when(bean.shop_type){
            "Z" -> R.mipmap.image_tb
            "C" -> R.mipmap.icon_taobao//淘宝
            "B" -> R.mipmap.icon_tianmao//天猫
            "J" -> R.mipmap.icon_jingdong//京东
            "P" -> R.mipmap.icon_pingduoduo//拼多多
            else -> 0
        }

        // Only the five known shop_type codes get an icon, which TextSpannableUtil.addImage puts
        // into the title; any other code, null included, shows the plain title, and a null title
        // becomes empty text.
        if (imgResource != 0){
            TextSpannableUtil.addImage(bean.title,itemView.findViewById(R.id.tv_goods_name),imgResource)
        }else{
            itemView.findViewById<TextView>(R.id.tv_goods_name).run {
                text = if (bean.title.isNullOrEmpty()) "" else bean.title
            }
        }

        itemView.findViewById<ImageView>(R.id.img_explain).run {
            // is_add of 0 shows the add picture; any other value shows the already-added one.
            setImageResource(if (bean.is_add == 0) R.mipmap.btn_image_normal_jj else R.mipmap.image_normal_ytj)
        }
        itemView.findViewById<ImageView>(R.id.img_explain).setOnClickListener {
            // The view id goes along with the position so the handler can tell a button tap apart
            // from other clicks.
            onItemClickListener?.onClick(position,R.id.img_explain)
        }
        itemView.setOnClickListener {
            // Goods of type "Z" open MainGoodsDetailActivity with goods_id as "sku_id". All other
            // types open LiveProductDetailActivity through the base adapter's startActivity, with
            // goods_id as a string "id" and isAnchorType "0".
            if (bean.shop_type == "Z"){
                val intent = Intent(itemView.context, MainGoodsDetailActivity::class.java)
                intent.putExtra("sku_id", bean.goods_id)
                itemView.context.startActivity(intent)
            }else{
                val startBundle = Bundle()
                startBundle.putString("id",bean.goods_id.toString())
                startBundle.putString("isAnchorType","0")
                startActivity(LiveProductDetailActivity::class.java, startBundle)
            }
        }
    }

    /**
     * 初始化contentView
     *
     * @param viewType viewType
     * @return
     */
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_anchor_add_goods
    }
}
