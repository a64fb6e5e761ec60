/*
 * Binds each first-charge reward Gift into a cell whose size depends on the screen width and on
 * how many items the adapter holds. More than three items give smaller cells with two spacer views
 * shown and a 44dp icon. Three or fewer give larger cells, no spacers and a 55dp icon. The
 * quantity label's field and suffix are picked by the gift's type.
 */
package com.elnotor.banyou.ui.other.adapter

import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.other.entity.Gift
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/**
 * 充值礼物
 */
class FirstChargeAdapter : BaseAdapter<Gift, BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: Gift, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        val layout = itemView.findViewById<ConstraintLayout>(R.id.layout_item)
        val layoutParams = layout.layoutParams
        val width = DensityUtils.getWidthInPx(itemView.context)
        val offset = DensityUtils.dip2px(itemView.context, if (itemCount > 3) 124f else 84f)
        // The cell width is 80% of the screen minus the offset, split three ways. For example,
        // with a 1080px screen, density 3 and two items, the offset is 252px, so (864 - 252) / 3 =
        // 204px wide and 204 * 78 / 62 = 256px high after integer division.
        layoutParams.width = (width * 0.8 - offset).toInt() / 3
        layoutParams.height = when {
            itemCount <= 3 -> layoutParams.width * 78 / 62
            else -> layoutParams.width * 96 / 76
        }
        layout.layoutParams = layoutParams

        val viewSpace = itemView.findViewById<View>(R.id.view_space)
        viewSpace.visibility = if (itemCount > 3) View.VISIBLE else View.GONE
        val viewSpace1 = itemView.findViewById<View>(R.id.view_space_1)
        viewSpace1.visibility = if (itemCount > 3) View.VISIBLE else View.GONE
        val img_gift = itemView.findViewById<ImageView>(R.id.img_gift)
        val params = img_gift.layoutParams
        params.width = DensityUtils.dip2px(itemView.context, if (itemCount <= 3) 55f else 44f)
        params.height = params.width
        img_gift.layoutParams = params
        GlideUtil.getInstance().loadUrlDefaultImg(itemView.context, bean.img, itemView.findViewById(R.id.img_gift), R.mipmap.default_livr_mine)
        // A null or empty name shows as an empty label.
        itemView.findViewById<TextView>(R.id.tv_gift_name).text =
                if (bean.gift_name.isNullOrEmpty()) "" else bean.gift_name

        // Any type other than 1, 2 or 3 leaves the quantity label's existing text untouched.
        when (bean.type) {
            1 -> {
                //礼物
                itemView.findViewById<TextView>(R.id.tv_gift_number).text =
                        "x" + bean.giftnum + "个"
            }
            2 -> {
                // Coin rewards take their unit from the application property "app_recharge_unit".
                itemView.findViewById<TextView>(R.id.tv_gift_number).text =
                        "x" + bean.coin + MyApplication.getInstance().getProperty("app_recharge_unit")
            }
            3 -> {
                //座驾
                itemView.findViewById<TextView>(R.id.tv_gift_number).text =
                        "x" + bean.carnum + "辆"
            }
        }
    }

    /**
     * The lp argument is ignored, and every item root gets wrap-content width and height.
     */
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_first_chager
    }

}
