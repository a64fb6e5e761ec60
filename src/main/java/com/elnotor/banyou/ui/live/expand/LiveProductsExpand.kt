/*
 * Binds one row of a live room's product list and runs its countdown and click navigation.
 * onBindViewHolder fills the row from a Good, stops the countdown of the expand that last claimed
 * the view, tags the view with this expand and, when downTime is positive, calls startCountTime.
 * startCountTime runs a CountTime that writes the remaining time into the row it reaches through
 * viewHolder, and at the end of the start phase it chains into an end phase. A click on the whole
 * row branches on shop_type, while the examine button goes through onClick, which branches on
 * goods_type and reads itemBean.
 */
package com.elnotor.banyou.ui.live.expand

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.live.activity.LiveGoodsProductSpecificationActivity
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity
import com.elnotor.banyou.ui.live.entity.Good
import com.elnotor.banyou.ui.dynamic.expand.CountTime
import com.elnotor.banyou.utils.GlideUtil
import com.bumptech.glide.Glide
import com.star.baselibrary.util.TimeUtils
import kotlinx.android.synthetic.main.item_live_delivery_goods.view.*
import java.text.DecimalFormat

class LiveProductsExpand(var anchorId: String) : LiveBaseExpand<Good>(), View.OnClickListener {
    val numberFormation: (String) -> String = { text: String ->
        DecimalFormat("#.##").format(text.toDouble())
    }

    /**
     * This row's countdown. The row starting another, or another row bound to its view, cancels it.
     */
    private var countTime: CountTime? = null

    override fun getViewId() = R.layout.item_live_delivery_goods

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        bean: Good?
    ) {
        super.onBindViewHolder(holder, position, bean)
        holder.itemView.run {
            // The rank is one-based, so position 0 shows "1".
            tv_sort.text = (position + 1).toString()
            val detail = bean?.detail
            detail?.let {
                GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(
                    context,
                    it.img,
                    img_content,
                    R.mipmap.default_livr_mine
                )
                tv_goods_name.text = if (it.title.isNullOrEmpty()) "" else it.title
                /** 商品来源
                 *  (P,"拼多多，J,京东，Z,淘宝联盟,C,淘宝,B,天猫") */
                val drawableRes = when (it.shop_type) {
                    "P" -> R.mipmap.icon_pingduoduo
                    "J" -> R.mipmap.icon_jingdong
                    "C" -> R.mipmap.icon_taobao
                    "B" -> R.mipmap.icon_tianmao
                    "Z" -> R.mipmap.image_tb
                    else -> 0
                }
                //淘宝联盟按钮上修改文案
                tv_examine.text = when (it.shop_type == "Z") {
                    // Only shop type Z gets the buy label. Every other type, including null, gets
                    // the view label.
                    true -> "去购买"
                    else -> "查看"
                }
                // Codes outside the five listed give 0, and then no icon is set.
                if (drawableRes != 0) {
                    img_goods_source.setImageResource(drawableRes)
                }
                tv_cut_money.text =
                    if (it.coupon_price.isNullOrEmpty()) "0" else "立减${numberFormation(it.coupon_price!!)}"
                // Only a null, empty or exactly "0.00" coupon hides the block. "0" or "0.0" would
                // still show it.
                llay_coupon.visibility =
                    if (it.coupon_price.isNullOrEmpty() || "0.00" == it.coupon_price) View.GONE else View.VISIBLE
                tv_goods_money.text =
                    if (it.discount_price.isNullOrEmpty()) "0" else it.discount_price
            }

            tv_goods_selling_point.text = if (bean?.content.isNullOrEmpty()) "" else bean?.content
            tv_goods_selling_point.visibility =
                if (bean?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            // One listener serves every row. onClick picks the button by view id and reads its
            // data from itemBean, not from the bean bound here.
            tv_examine.setOnClickListener(this@LiveProductsExpand)
            // The gif loads on every bind, and live_status decides only whether it shows. Elvis
            // binds tighter than ==, so the test reads (status ?: 0) == 1, and a null bean or
            // status hides the gif.
            Glide.with(context).asGif().load(R.mipmap.living).into(gf_explain)
            //当前主播正在讲解的商品
            if (bean?.live_status ?: 0 == 1) {
                gf_explain.visibility = View.VISIBLE
            } else {
                gf_explain.visibility = View.GONE
            }
            // The same live_status test gives the product being explained a tinted background and
            // every other product a white one.
            layout_item.setBackgroundColor(
                context.resources.getColor(
                    if (bean?.live_status ?: 0 == 1) R.color.gray_F5F9FC else R.color.white
                )
            )
            //判断开始时间还是结束时间
            val startTime: Long = (bean?.goods_activty?.start_time ?: 0) * 1000L
            // Seconds become milliseconds, so a start_time of 100 gives 100000. These two values
            // are only logged, because the countdown reads downTime and end_time itself.
            val endTime: Long = (bean?.goods_activty?.end_time ?: 0) * 1000L
            Log.e("活动开始时间==", "startTime =${startTime} /n endTime=${endTime}")
            val downTime = bean?.downTime ?: 0
            (tag as? LiveProductsExpand)?.takeIf { it.viewHolder === holder }?.countTime?.cancel()
            // Claiming the view here lets the next bind of this view find and stop this expand's
            // countdown.
            tag = this@LiveProductsExpand
            //比开始时间早
            if (downTime > 0) {
                //距离开始时间
                tv_limited_time_buying.visibility = View.VISIBLE
                tv_spike_time.visibility = View.VISIBLE
                // A positive downTime starts the start phase. Zero or a negative value hides both
                // time views and starts nothing.
                startCountTime(position, true)
            } else {
                //0 或者负数,全部不显示
                tv_spike_time.visibility = View.GONE
                tv_limited_time_buying.visibility = View.GONE
            }

            setOnClickListener {
                if (bean?.detail?.shop_type == "Z") {
                    var bundle: Bundle = Bundle()
                    bundle.run {
                        // The three live room values are added only when the pull address is
                        // non-empty. Otherwise only sku_id and anchorId are sent.
                        var roomUrl = MyApplication.getInstance().getProperty("live_room_pull") ?: ""
                        var roomId = MyApplication.getInstance().getProperty("live_room_id")
                        var cover = MyApplication.getInstance().getProperty("live_room_cover")
                        if (roomUrl.isNotEmpty()) {
                            putString("live_room_pull", roomUrl)
                            putString("live_room_id", roomId)
                            putString("live_room_cover", cover)
                        }
                        // goods_id must be present and numeric here, because !! throws on null and
                        // toInt throws on any other text.
                        putInt("sku_id", bean!!.goods_id!!.toInt())
                        putString("anchorId", anchorId)
                    }
                    it.context?.startActivity(Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg").putExtras(bundle))
                } else {
                    this@LiveProductsExpand.startActivity(
                        LiveProductDetailActivity::class.java,
                        Bundle().apply {
                            // This path sends goods_id as "id", while onClick's detail path sends
                            // the Good's own id field.
                            putString("id", bean?.goods_id.toString())
                            putString("isAnchorType", "0")
                            putString("anchorId", anchorId)
                        })
                }
            }
        }
    }

    /**
     * The start phase counts down itemBean.downTime. The end phase counts from
     * goods_activty.end_time times 1000, so an end_time of 60 gives 60000 ms. Any running
     * countdown is cancelled first, so one expand drives at most one countdown at a time.
     */
    override fun startCountTime(position: Int, isStartTime: Boolean) {
        var downTime = if (isStartTime) {
            itemBean?.downTime ?: 0
        } else {
            (itemBean?.goods_activty?.end_time ?: 0) * 1000L
        }
        countTime?.cancel()
        CountTime(downTime, 1000).let {
            countTime = it
            it.start()
            // Each tick reaches the row through viewHolder. When that returns null, the tick
            // changes nothing.
            it.setCallBack { onTick, onFinish ->
                var remainingText = TimeUtils.millis2String(onTick, "dd天 HH:mm:ss")
                viewHolder
                    ?.itemView
                    ?.run {
                        // The "距离开始" label needs both the start phase and a positive start_time.
                        // Otherwise "距离结束" is shown.
                        tv_spike_time.text =
                            (if (isStartTime && (itemBean?.goods_activty?.start_time ?: 0) > 0) "距离开始 " else "距离结束 ") + remainingText
                        //到开始时间了
                        if (onFinish) {
                            if (isStartTime) {
                                // When the start phase reaches zero, it chains into the end phase.
                                // That call cancels this timer through countTime before it starts
                                // the new one.
                                startCountTime(position, false)
                            } else {
                                tv_spike_time.visibility = View.GONE
                                tv_limited_time_buying.visibility = View.GONE
                                it.cancel()
                            }

                        }

                    }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_examine -> {
                var bundle = Bundle()
                // goods_type "1" opens the specification screen with goods_id as skuId. Any other
                // value, including null, opens the detail screen with the Good's id.
                if (itemBean?.goods_type == "1") {
                    bundle.run {
                        putString("skuId", itemBean?.goods_id.toString())
                        putString("anchorId", anchorId)
                    }
                    startActivity(LiveGoodsProductSpecificationActivity::class.java, bundle)
                } else {
                    bundle.run {
                        putString("id", itemBean?.id.toString())
                    }
                    startActivity(LiveProductDetailActivity::class.java, bundle)
                }
            }
        }
    }
}
