/*
 * Binds recommended-goods rows for a shop grid, on top of BaseAdapter, which hands each data item
 * and holder to onBaseBindViewHolder. Each row sizes its image from the screen width, fills in the
 * name, shop name and discount price, and loads the image with 5f rounded corners. Tapping a row
 * opens GoodsDetailActivity with the item's sku_id.
 */
package com.bx.shopMall.adapter.adapter_l

import android.content.Intent
import android.view.View

import com.bx.shopMall.R
import com.bx.shopMall.activity.GoodsDetailActivity
import com.bx.shopMall.base.BaseAdapter
import com.bx.shopMall.entity.RecommandGoodsListLBean
import com.bx.shopMall.util.DensityUtils
import com.bx.shopMall.util.GlideUtil
import kotlinx.android.synthetic.main.view_recommend_goods_item_shopmall.view.*

/**
 * Description: 商品推荐热卖
 */
class ShopRecommendAdapter:BaseAdapter<RecommandGoodsListLBean.ListBean,BaseAdapter.MyViewHolder>(){
	override fun initContentView(viewType: Int): Int {
		return R.layout.view_recommend_goods_item_shopmall
	}
	
	override fun onBaseBindViewHolder(position: Int, bean: RecommandGoodsListLBean.ListBean, viewHolder: MyViewHolder) {
		viewHolder.itemView.apply {
			var params=img_shopping.layoutParams
			// Two cards share a row after 31dp of margins. For example, a 1080px screen where 31dp
			// comes to 93px gives (1080-93)/2 = 493px by integer division.
			params.width=((DensityUtils.getWidthInPx(context)-DensityUtils.dip2px(context,31f)).toInt()/2);
			// Keeps a 35:33 width-to-height ratio with integer math, so 493 wide gives 493*33/35 =
			// 464 high.
			params.height=(params.width*33/35);
			img_shopping.layoutParams=params
			//商品名字
			if (bean.goods_name.length>20){
				// Names longer than 20 characters are cut to their first 20 and followed by an
				// ellipsis.
				tv_commodity_name.text = "${bean.goods_name.substring(0,20)}..."
			}else{
				tv_commodity_name.text = bean.goods_name
			}
			//商品所属店铺名字
			tv_shop_name.text=bean.site_name
			tv_discounted_prices.text=bean.discount_price.toString()
			// Only the discount price is shown in this layout.
			tv_prices.visibility=View.GONE
			
			GlideUtil.getInstance().loadWebpCustomCorner(context,bean.sku_image, img_shopping,5f)
			
			setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {
					var  intent=Intent(context,GoodsDetailActivity::class.java)
					// The detail screen gets the item's sku_id under the key "sku_id".
					intent.putExtra("sku_id",bean.sku_id)
					context.startActivity(intent)

				}
			})
		}
	}
}
