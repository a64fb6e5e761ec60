/*
 * Binds coupon records into a coupon card layout, showing amount, spending threshold, validity
 * period, usable scope and a claim button whose image reflects whether the coupon was already
 * fetched. A tap on the claim button is passed to onItemClickListener with the button's view id,
 * unless the coupon is already fetched, in which case only a toast appears. Amounts go through
 * numberFormation, which drops trailing zeros and keeps at most two decimals.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import android.view.ViewGroup

import com.elnotor.banyou.R
import com.elnotor.banyou.view.new_view.MyToast
import com.bx.shopMall.model.GoodsCouponModel
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.TimeUtils
import kotlinx.android.synthetic.main.item_shop_live_coupon.view.*

/**
 * 优惠券
 */
class LiveProductsCouponAdapter :
    BaseAdapter<GoodsCouponModel.GoodsCouponDataModel, BaseAdapter.MyViewHolder>() {
    // Each coupon wraps its content in both directions, whatever layout params were passed in.
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    override fun onBaseBindViewHolder(
        position: Int,
        bean: GoodsCouponModel.GoodsCouponDataModel,
        viewHolder: MyViewHolder
    ) {
        viewHolder.itemView.run {
            // The spacer is shown only under the final item, giving the list trailing room.
            view_space.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE

            img_collar_roll.setOnClickListener {
                // Fetched coupons stop here, so the click handler never learns of repeat taps.
                if (bean.fetched == 1) {
                    MyToast.show(context, "券已领取!")
                    return@setOnClickListener
                }
                onItemClickListener?.onClick(
                    position,
                    R.id.img_collar_roll
                )
            }
            // A null money shows as ¥0; for example "12.50" becomes ¥12.5 and "10.00" becomes ¥10.
            tv_money.text = "¥${numberFormation(bean.money ?: "0")}"
            tv_full_reduction.text = "满${numberFormation(bean.at_least)}使用"
            // Validity types 2 and 3 count from the claim date, so only the end date is shown; any
            // other type shows a start–end range. Times are stored in seconds and multiplied by
            // 1000 for the millisecond formatter.
            when (bean.validity_type) {
                2, 3 -> {
                    tv_tv_full_reduction_time.text =
                        "领取日起-${TimeUtils.millis2String(bean.end_time * 1000L, "yyyy.MM.dd")}"
                }

                else -> {
                    tv_tv_full_reduction_time.text =
                        "${TimeUtils.millis2String(bean.start_time * 1000L, "yyyy.MM.dd")}-${
                            TimeUtils.millis2String(
                                bean.end_time * 1000L,
                                "yyyy.MM.dd"
                            )
                        }"
                }
            }
            // goods_type 1 means whole store, 2 means partial, and any other value falls through
            // to the "specified" label.
            tv_coupon_range.text = "(${
                when (bean.goods_type) {
                    1 -> "全店可用"
                    2 -> "部分可用"
                    else -> "指定可用"
                }
            })"

            // A fetched value other than 0 or 1 passes resource id 0.
            img_collar_roll.setImageResource(
                when (bean.fetched) {
                    1 -> R.mipmap.icon_receive_received_big
                    0 -> R.mipmap.icon_receive_coupon_big
                    else -> 0
                }
            )

        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_shop_live_coupon
    }
}
