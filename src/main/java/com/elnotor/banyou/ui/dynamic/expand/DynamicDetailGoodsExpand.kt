/*
 * Builds and fills the detail view for a post that shares a product. getView inflates the layout
 * and stores it. updatedUiData hides the topic and address, fills the head and footer views, and,
 * when systemplus is present, shows the product's image, title with a platform icon, coupon, price
 * and sales count. A tap on the goods block opens LiveProductDetailActivity with the product id.
 * The like and comment overrides pass their values to the footer view and do nothing until getView
 * has run.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil

class DynamicDetailGoodsExpand : DynamicDetailBaseExpand<Msgdetail>() {
    private var view: View? = null
    override fun getView(context: Context): View? {
        view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_goods, null)
        // Inflated without a parent, so full-width, wrap-content params are set here before
        // super.getView.
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.getView(context)
        return view
    }

    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        view?.let { view ->
            view.findViewById<ConstraintLayout>(R.id.cl_topic).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_address).visibility = View.GONE
            // 底部数据设置
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).apply {
                uiSetData(s, s?.position ?: 0, index)
            }
            // The fold callback only forwards isFold to foldText on the same head view.
            view.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view)
                    .uiSetData(s, 0) { isFold, viewPosition ->
                        view.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isFold)
                    }
            // 商品
            s?.systemplus?.let {
                // 商品背景
                GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(view.context, it.img, view.findViewById(R.id.img_goods_bg), R.mipmap.default_livr_mine)
                view.findViewById<TextView>(R.id.tv_goods_name).apply {
                    text = when {
                        // A null or empty title is shown as "".
                        it.title.isNullOrEmpty() -> ""
                        else -> it.title
                    }
                }
                // The icon is chosen by shop_type: "B", "J" and "P" each have their own icon. Any
                // other value, including null, falls through to the taobao icon.
                val imageTypeResId = when (it.shop_type) {
                    "B" -> {
                        //天猫
                        R.mipmap.icon_tk_tianmao_big
                    }
                    "J" -> {
                        R.mipmap.icon_tk_jingdong_big
                    }
                    "P" -> {
                        R.mipmap.icon_tk_pingduoduo_big
                    }
                    else -> {
                        R.mipmap.icon_tk_taobao_big
                    }
                }
                // This runs after the text is set above and receives the raw title, not the ""
                // fallback.
                TextSpannableUtil.addImage(it.title, view.findViewById(R.id.tv_goods_name), imageTypeResId)
                view.findViewById<TextView>(R.id.tv_coupon).apply {
                    text = when {
                        // For example, coupon_price "5" gives "劵¥5" and the view is visible. An
                        // empty or null coupon_price gives "" and the view is hidden.
                        it.coupon_price.isNullOrEmpty() -> ""
                        else -> "劵¥" + it.coupon_price
                    }
                    visibility = if (!it.coupon_price.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                view.findViewById<TextView>(R.id.tv_money).apply {
                    text = when {
                        // An empty price shows "0". For example, discount_price "19.9" shows
                        // "19.9".
                        it.discount_price.isNullOrEmpty() -> "0"
                        else -> it.discount_price
                    }
                }
                view.findViewById<TextView>(R.id.tv_buy_number).apply {
                    text = when {
                        // For example, volume "120" shows "120人已抢", and an empty volume shows
                        // "0人已抢".
                        it.volume.isNullOrEmpty() -> "0人已抢"
                        else -> it.volume + "人已抢"
                    }
                }
            }
            // The listener is set even without systemplus. In that case id is null and the
            // activity is still started with it.
            view.findViewById<ConstraintLayout>(R.id.cl_goods).setOnClickListener {
                val id = s?.systemplus?.let { "${it.id}" }
                val bundle = Bundle()
                bundle.putString("id", id)
                // startActivity is inherited from the base class, which this class extends.
                startActivity(LiveProductDetailActivity::class.java, bundle)
            }
        }
    }

    /**
     * Like the other overrides below, this one forwards to the footer view and is a no-op while
     * view is null.
     */
    override fun updateLikeView() {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).updateLike(t)
        }
    }

    override fun updateCommentNumberVisible(list: List<*>?) {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).updateCommentNumberVisible(list)
        }
    }

    override fun updateCommentNumber(number: Int) {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).updateCommentNumber(number)
        }
    }

    override fun reduceCommentNumber(number: Int) {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).reduceCommentNumber(number)
        }
    }
}
