/*
 * Binds live-stream goods rows with a 1-based position number, a title prefixed by a shop icon, an
 * image, the discount price, a description and the explaining state. A live_status of 1 marks the
 * item being explained, which gets a gray background and an animated indicator. A tap on the
 * status icon goes to the base adapter's listener with R.id.img_default. A tap on the row opens a
 * detail page chosen by the item's shop type.
 */
package com.elnotor.banyou.ui.live.adapter

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.MainGoodsDetailActivity
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity
import com.elnotor.banyou.ui.live.entity.LivingGoodsBean
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.bumptech.glide.Glide
import com.garderio.baseandroid.base.BaseAdapter

class LiveStreamingGoodsAdapter : BaseAdapter<LivingGoodsBean, BaseAdapter.MyViewHolder>() {


    override fun onBaseBindViewHolder(position: Int, bean: LivingGoodsBean, viewHolder: MyViewHolder) {
        viewHolder.itemView.run {
            // Position 0 is shown as "1".
            findViewById<TextView>(R.id.tv_position).text = (position+1).toString()         // 商品位置
            // With a null detail, the name, image and price are reset to defaults, so a recycled row
            // does not keep the previous item's values.
            bean.detail?.run{
                // Maps shop_type to an icon resource. Unknown codes give 0, which is passed to
                // addImage as is.
                val shopType = when(shop_type){
                    "J"->R.mipmap.icon_jingdong
                    "Z"->R.mipmap.image_tb
                    "P"->R.mipmap.icon_pingduoduo
                    "B"->R.mipmap.icon_tianmao
                    "C"->R.mipmap.icon_taobao
                    else ->0
                }
                TextSpannableUtil.addImage(title, findViewById(R.id.tv_goods_name), shopType)
                GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(context,img, findViewById(R.id.img_content),  R.mipmap.default_livr_mine)
                // Shows "0" when discount_price is null or empty.
                findViewById<TextView>(R.id.tv_goods_money).text = if (bean.detail!!.discount_price.isNullOrEmpty()) "0" else bean.detail!!.discount_price
            } ?: run {
                findViewById<TextView>(R.id.tv_goods_name).text = ""
                val imgContent = findViewById<ImageView>(R.id.img_content)
                // The pending Glide request is cleared first, so an earlier load cannot replace
                // the default image on a recycled row.
                Glide.with(context).clear(imgContent)
                imgContent.setImageResource(R.mipmap.default_livr_mine)
                findViewById<TextView>(R.id.tv_goods_money).text = "0"
            }
            
            //描述
            findViewById<TextView>(R.id.tv_selling_point).text = if(bean.content.isNullOrEmpty()) "" else bean.content    
            // Only live_status 1 picks the first icon; every other value picks the second.
            findViewById<ImageView>(R.id.img_stats).setImageResource(if (bean.live_status == 1) R.mipmap.image_normal_qxjj else R.mipmap.image_normal_jj)
            setOnClickListener {
                onItemClickListener?.onClick(position, R.id.img_close)
            }

            // The animated indicator and the gray background below are shown only when live_status
            // is 1.
            findViewById<ImageView>(R.id.gf_living).visibility = if (bean.live_status == 1) View.VISIBLE else View.GONE

            findViewById<ConstraintLayout>(R.id.cl_layout).setBackgroundColor(context.resources.getColor(if (bean.live_status == 1) R.color.gray_F5F9FC else R.color.white))
            //讲解动画
            Glide.with(context).asGif().load(R.mipmap.living).into(findViewById<ImageView>(R.id.gf_living))
            // Passing R.id.img_default lets the caller tell a status-icon tap apart from other
            // clicks at the same position.
            findViewById<ImageView>(R.id.img_stats).setOnClickListener {
                onItemClickListener?.onClick(position, R.id.img_default)
            }

            //跳转直播商品的详情页面
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val detail = bean.detail
                    // Only shop type "Z" opens MainGoodsDetailActivity, with goods_id as "sku_id".
                    // A null detail or any other type opens LiveProductDetailActivity, with the id
                    // as a string and isAnchorType set to "0".
                    if (detail?.shop_type == "Z") {
                        val intent = Intent(context, MainGoodsDetailActivity::class.java)
                        intent.putExtra("sku_id", bean.goods_id)
                        context.startActivity(intent)
                    } else {
                        val mBundle = Bundle()
                        mBundle.putString("id",bean.goods_id.toString())
                        mBundle.putString("isAnchorType", "0")
                        startActivity(LiveProductDetailActivity::class.java, mBundle)
                    }
                }


            })

        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_streaming_goods
    }
}
