/*
 * Binds one shopping-guide card in a RecyclerView list. It sizes the card from the screen width
 * and fills in the cover and audience count, then shows the first live good's title, shop, price
 * and coupon along with up to four round good images. The first good's live and promotion flags
 * choose the label icon, background, price colour and head ring. Last it hooks up a video player
 * through VideoPlayExpand. Both the player's bind callback and a tap on the player surface release
 * all videos and open the bean's jump link, passing live room type 4 or 5 respectively.
 */
package com.elnotor.banyou.ui.live.expand

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.entity.response.ShoppingGuideBean
import com.elnotor.banyou.ui.dynamic.expand.VideoPlayExpand
import com.elnotor.banyou.utils.DimensUtil
import com.elnotor.banyou.utils.FastClickUtil
import com.elnotor.banyou.utils.GlideUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.star.baselibrary.util.SizeUtils
import kotlinx.android.synthetic.main.item_shopping_guide_list.view.*

class LiveShoppingGuideListExpend : LiveBaseExpand<ShoppingGuideBean>() {
    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return LiveShoppingGuideListViewHolder(view)
    }

    override fun getViewId(): Int {
        return R.layout.item_shopping_guide_list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: ShoppingGuideBean?) {
        super.onBindViewHolder(holder, position, bean)
        // After the base bind runs, any other holder type is left alone.
        if (holder !is LiveShoppingGuideListViewHolder) return
        // A fresh VideoPlayExpand is created on every bind and is not kept on the holder.
        val playerExpand = VideoPlayExpand()
        holder.itemView.apply {
            GlideUtil.getInstance().loadWebpCustomCorner(context, bean?.cover_url, iv_cover, 12.toFloat())
            cl_nearby.apply {
                val layoutParams = layoutParams
                // Width is half of the screen width minus 33dp. For example, a 1080px screen where
                // 33dp is 99px gives (1080 - 99) / 2 = 490px. The height keeps a 171:275 ratio, so
                // 490 * 275 / 171 = 788 after integer division.
                layoutParams.width = (DimensUtil.getInsatance().getwidthPixels(holder.itemView.context) - SizeUtils.dp2px(33f)) / 2
                layoutParams.height = (layoutParams.width * 275) / 171
                setLayoutParams(layoutParams)
            }
            tv_audience.text = "${bean?.audience}观看"
            // Every field in this block comes from the first good; the list size only decides how
            // many head images are shown.
            bean?.live_goods?.let {
                tv_shop_name.text = it[0]?.title
                tv_shop_info.text = it[0]?.shop_name
                tv_price.text = "¥${it[0].price}"
                // The DIN font is loaded from assets again on each bind.
                Typeface.createFromAsset(context.assets, "font/din1451alt_G.ttf").apply {
                    tv_price.typeface = this
                }

                // A positive has_coupon shows the coupon strip with its price and marks iv_support
                // as selected.
                if (it[0].has_coupon > 0) {
                    ll_limited_time_offer.visibility = View.VISIBLE
                    iv_support.setBackgroundResource(R.drawable.dh_ff3065_360)
                    iv_support.isSelected = true
                    img_limited_time_offer.text = "券¥${it[0].coupon_price}"
                } else {
                    ll_limited_time_offer.visibility = View.GONE
                    iv_support.isSelected = false
                }

                // Heads 2 to 4 are hidden first so a recycled row does not keep heads from an
                // earlier item. Only sizes one to four have a branch that loads images.
                img_head_2.visibility = View.GONE
                img_head_3.visibility = View.GONE
                img_head_4.visibility = View.GONE
                when (it.size) {
                    1 -> {
                        GlideUtil.getInstance().loadRound(context, it[0].img, img_head_1)
                    }
                    2 -> {
                        img_head_2.visibility = View.VISIBLE
                        GlideUtil.getInstance().loadRound(context, it[0].img, img_head_1)
                        GlideUtil.getInstance().loadRound(context, it[1].img, img_head_2)
                    }
                    3 -> {
                        img_head_2.visibility = View.VISIBLE
                        img_head_3.visibility = View.VISIBLE
                        GlideUtil.getInstance().loadRound(context, it[0].img, img_head_1)
                        GlideUtil.getInstance().loadRound(context, it[1].img, img_head_2)
                        GlideUtil.getInstance().loadRound(context, it[2].img, img_head_3)
                    }
                    4 -> {
                        img_head_2.visibility = View.VISIBLE
                        img_head_3.visibility = View.VISIBLE
                        img_head_4.visibility = View.VISIBLE
                        GlideUtil.getInstance().loadRound(context, it[0].img, img_head_1)
                        GlideUtil.getInstance().loadRound(context, it[1].img, img_head_2)
                        GlideUtil.getInstance().loadRound(context, it[2].img, img_head_3)
                        GlideUtil.getInstance().loadRound(context, it[3].img, img_head_4)
                    }
                }

                //是否显示小标签，直播中的默认显示小标签
                img_price_type.visibility = if (it[0].live_status == 1) View.VISIBLE else if (it[0].promotion_type == 1) View.VISIBLE else View.GONE

                // A promotion_type of 1 uses the sale icon, and every other value uses the explain
                // icon.
                when (it[0].promotion_type) {
                    1 -> {//销售
                        img_price_type.setImageResource(R.mipmap.icon_label_sale_small)
                    }
                    else -> {//讲解
                        img_price_type.setImageResource(R.mipmap.icon_label_explain_small)
                    }
                }
                // Background rules: live_status 1 makes it invisible, and live_status 0 makes it
                // invisible only when promotion_type is 0. Every other case makes it visible.
                img_bg.visibility = if (it[0].live_status == 1) View.INVISIBLE else if (it[0].live_status == 0) if (it[0].promotion_type == 0) View.INVISIBLE else View.VISIBLE else View.VISIBLE
                // Live goods get a black price, and all others get a red one.
                tv_price.setTextColor(context.resources.getColor(if (it[0].live_status == 1) R.color.black28 else R.color.red_FF2D52))

                // The ring appears when the good is on promotion or live. Its selected state
                // follows promotion_type 1 only, so a live item that is not on promotion gets an
                // unselected ring.
                if (it[0].promotion_type == 1 || it[0].live_status == 1) {
                    img_head_1.setBackgroundResource(R.drawable.shopping_dh_360)
                    img_head_1.isSelected = it[0].promotion_type == 1
                }else{
                    img_head_1.setBackgroundResource(0)
                }
            }


            // The holder's player is wired to the expand and then told to hide its rounded
            // background and its extra views.
            playerExpand.recyclerNormalHolder(video_player)
            video_player.viewBgFilletGone(true)
            video_player.setVisibleView(false)
            if (bean != null) {
                // The callback is only set up when bean is non-null. FastClickUtil filters out
                // repeated taps, and an empty or missing jump link does nothing.
                playerExpand.onBind(position, bean) {
                    if (!FastClickUtil.isFastClick()) {
                        val jumpUrl = bean.jump ?: ""
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            //清除全屏播放器
                            GSYVideoManager.releaseAllVideos()
                            //跳转js
                            JsToJumpUtil.getInstance().setLiveRoomType(4)
                            JsToJumpUtil.getInstance().JsTo(jumpUrl, context, "", false)
                        }
                    }
                }
            }
            // A surface tap repeats the jump with room type 5. It reads bean?.jump, so a null bean
            // falls back to an empty link and is ignored.
            video_player?.surface_container?.setOnClickListener {
                if (!FastClickUtil.isFastClick()) {
                    val jumpUrl = bean?.jump ?: ""
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        //清除全屏播放器
                        GSYVideoManager.releaseAllVideos()
                        //跳转js
                        JsToJumpUtil.getInstance().setLiveRoomType(5)
                        JsToJumpUtil.getInstance().JsTo(jumpUrl, context, "", false)
                    }
                }
            }
        }
    }


}
