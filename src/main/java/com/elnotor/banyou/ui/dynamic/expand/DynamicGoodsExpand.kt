/*
 * Renders a feed entry whose detail carries a goods payload, as one expansion of
 * DynamicBaseExpand. getViewType derives the item type from the entry's render type, and
 * viewHolder wraps the inflated item_dynamic_goods view. onBindViewHolder fills the shared header
 * and footer views and the goods card, and wires two click targets. The header's fold callback
 * goes back through the entry's own expand object to foldText, which only changes the head view
 * when the position matches the stored viewHolderPosition.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RepeatClickUtil
import com.elnotor.banyou.utils.TextSpannableUtil

class DynamicGoodsExpand : DynamicBaseExpand(){

    override fun getViewId(): Int =
        R.layout.item_dynamic_goods

    /**
     * Offsets the render type by one, so render_type 0 gives type 1 and 2 gives 3; a null bean or
     * msgdetail falls back to 9.
     */
    override fun getViewType(position: Int, bean: DynamicData?): Int {
        return bean?.msgdetail?.let {
            it.render_type+1
        }?:9
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicGoodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: DynamicData?) {
        super.onBindViewHolder(holder, position, bean)
        when(holder){
            is DynamicGoodsViewHolder->{
                val itemView = holder.itemView
                // The unfold toggle, topic block and address are always hidden for this layout,
                // whatever the entry holds.
                itemView.findViewById<TextView>(R.id.tv_unfold).visibility = View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.cl_topic).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_address).visibility = View.GONE
                itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).uiSetData(bean?.msgdetail,position,this.pageIndex)
                // The fold callback goes through bean.expand rather than this instance, and
                // nothing happens when expand is null.
                itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail,position){isOpen, pos ->

                    if (bean?.expand != null)
                        bean.expand!!.foldText(isOpen, pos)
                }
                // The goods card is filled only when systemplus is present; otherwise its views
                // keep what an earlier bind left.
                bean?.msgdetail?.systemplus?.let {data->
                    GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(itemView.context, data.img, itemView.findViewById<ImageView>(R.id.img_goods_bg), R.mipmap.default_livr_mine)
                    itemView.findViewById<TextView>(R.id.tv_goods_name).text = if (data.title.isNullOrEmpty())"" else data.title
                    // Maps the one-letter shop code to a shop icon; any other code, including
                    // null, gets the last icon.
                    val shopTy = when (data.shop_type) {
                        "B" -> R.mipmap.icon_tk_tianmao_big //天猫
                        "J" -> R.mipmap.icon_tk_jingdong_big //京东
                        "P" -> R.mipmap.icon_tk_pingduoduo_big //拼多多
                        else -> R.mipmap.icon_tk_taobao_big
                    }
                    // Passes the title and the chosen icon resource to TextSpannableUtil.addImage
                    // for the TextView set just above.
                    TextSpannableUtil.addImage(data.title,itemView.findViewById(R.id.tv_goods_name),shopTy)
                    // comfrom 0 shows the coupon badge and share earnings; any other value shows
                    // the full-reduction text and hides share earnings.
                    when(data.comfrom){
                        0->{
                            itemView.findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.mipmap.image_coupon_fxz)
                            // For example, coupon_price "5" gives the prefix plus "¥5", while null
                            // or empty gives an empty, hidden badge.
                            itemView.findViewById<TextView>(R.id.tv_coupon).text = if (data.coupon_price.isNullOrEmpty())"" else "劵¥${data.coupon_price}"
                            itemView.findViewById<TextView>(R.id.tv_coupon).visibility =if (data.coupon_price.isNullOrEmpty()) View.GONE else View.VISIBLE

                            itemView.findViewById<TextView>(R.id.tv_share_money).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_share_money).text = if (data.commission.isNullOrEmpty())"" else "分享赚¥${data.commission}"
                        }else->{
                            itemView.findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.mipmap.image_dynamic_mj)
                            itemView.findViewById<TextView>(R.id.tv_coupon).visibility =if (data.full_reduction.isNullOrEmpty()) View.GONE else View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_coupon).text = if (data.full_reduction.isNullOrEmpty())"" else data.full_reduction

                            itemView.findViewById<TextView>(R.id.tv_share_money).visibility = View.GONE

                        }
                    }
                    // An empty discount price shows "0" and an empty volume shows a count of 0, so
                    // neither line is blank.
                    itemView.findViewById<TextView>(R.id.tv_money).text = if (data.discount_price.isNullOrEmpty())"0" else data.discount_price
                    itemView.findViewById<TextView>(R.id.tv_buy_number).text = if (data.volume.isNullOrEmpty())"0人已抢" else "${data.volume}人已抢"
                }
                // Listeners are set again on every bind, so each click uses the bean and position
                // of the latest bind; a missing id is stored as null.
                itemView.findViewById<ConstraintLayout>(R.id.cl_goods).setOnClickListener {
                    startActivity(LiveProductDetailActivity::class.java, Bundle().apply {
                        putString("id", bean?.msgdetail?.systemplus?.id?.toString())
                    })
                }
                itemView.setOnClickListener {
                    // The detail screen opens only when isFastClick returns true; fcmid falls back
                    // to 0, and position and pageIndex are passed along.
                    if (RepeatClickUtil.isFastClick()) {
                        val itemBundle = Bundle()
                        itemBundle.putInt("id", bean?.fcmid ?: 0)
                        itemBundle.putInt("adapterPosition", position)
                        itemBundle.putInt("pageIndex", pageIndex)
                        startActivity(DynamicDetailActivity::class.java, itemBundle)
                    }
                }
            }
        }




    }

    /**
     * Acts only when the stored holder is a DynamicGoodsViewHolder and the position equals
     * viewHolderPosition; otherwise the call is ignored.
     */
    override fun foldText(isOpen: Boolean,position: Int) {
        viewHolder?.let {
            when(it){
                is DynamicGoodsViewHolder->{
                    val itemView = it.itemView
                    if(position ==viewHolderPosition){
                        itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
                    }
                }
            }
        }
    }
}
