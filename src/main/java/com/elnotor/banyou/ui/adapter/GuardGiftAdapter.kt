/*
 * Binds guard gift entries into wrap-content grid cells showing a picture, a name and a price. A
 * tap on the buy button reports the row position through a callback set by the caller. Prices
 * above 10000 are shown divided by 10000 with a 万 suffix, and every price ends with the
 * app_recharge_unit property.
 */
package com.elnotor.banyou.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.GuardGift
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/**
 * 守护礼物
 */
class GuardGiftAdapter : BaseAdapter<GuardGift, BaseAdapter.MyViewHolder>() {

    //网格布局需重写 setLayoutParams
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        // Ignores the incoming params and always passes wrap-content for both width and height.
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Stays null until setCallBack is called, so buy taps do nothing before then.
     */
    private var callBack: ((index: Int) -> Unit)? = null

    fun setCallBack(c: (index: Int) -> Unit) {
        callBack = c
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_guard_gift
    }

    @SuppressLint("SetTextI18n")
    override fun onBaseBindViewHolder(position: Int, bean: GuardGift, viewHolder: MyViewHolder) {
        viewHolder.itemView.apply {
            // 礼物图片
            GlideUtil.getInstance()
                .loadUrlDefaultImg(
                    context,
                    bean.picture_url,
                    findViewById(R.id.img_gift),
                    R.mipmap.default_livr_mine
                )
            // 礼物名称
            findViewById<TextView>(R.id.tv_gift_name).text =
                if (bean.name.isNullOrEmpty()) "" else bean.name
            // 礼物价格
            if (!bean.price.isNullOrEmpty()) {
                // price must be an integer string, or toInt throws NumberFormatException. For
                // example, "25000" shows as 2.5万 plus the unit, while exactly "10000" takes the
                // else branch and shows 10000 plus the unit.
                if (bean.price.toInt() > 10000) {
                    // Float division keeps decimals, so "12345" becomes 1.2345万.
                    findViewById<TextView>(R.id.tv_gift_number).text =
                        (bean.price.toFloat() / 10000).toString() + "万" + MyApplication.getInstance()
                            .getProperty("app_recharge_unit")
                } else {
                    findViewById<TextView>(R.id.tv_gift_number).text =
                        (bean.price + MyApplication.getInstance().getProperty("app_recharge_unit"))
                }
            }
            findViewById<ImageView>(R.id.img_buy).setOnClickListener {
                callBack?.invoke(position)
            }
        }
    }
}
