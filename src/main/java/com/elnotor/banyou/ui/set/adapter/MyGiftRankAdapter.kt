/*
 * Lays out gift tiles sized to fit three across the screen. Each tile shows the picture, name and
 * count, and is dimmed to half opacity when the count is zero.
 */
package com.elnotor.banyou.ui.set.adapter

import android.view.ViewGroup

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.set.entity.Gift
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

import kotlinx.android.synthetic.main.item_my_gift_rank.view.*

class MyGiftRankAdapter : BaseAdapter<Gift, BaseAdapter.MyViewHolder>() {

    // Ignores the lp passed in and hands the base class new WRAP_CONTENT by WRAP_CONTENT params.
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 布局
     */
    override fun initContentView(viewType: Int)= R.layout.item_my_gift_rank

    override fun onBaseBindViewHolder(position: Int, bean: Gift, viewHolder: BaseAdapter.MyViewHolder) {
        viewHolder.itemView.apply {

            val lp = layout_item.layoutParams
            // Width is (screen width minus 70dp) / 3, and height keeps a 102:149 ratio. On a
            // 1080px screen where 70dp is 210px, width is (1080 - 210) / 3 = 290 and height is 290
            // * 149 / 102 = 423 after integer division.
            lp.width = (DensityUtils.getWidthInPx(context) - DensityUtils.dip2px(context,70f)).toInt() / 3
            lp.height = lp.width * 149 / 102
            layout_item.layoutParams = lp
            GlideUtil.getInstance().loadUrlDefaultImg(context,bean.picture_url,img_gift,R.mipmap.default_livr_mine)
            tv_gift_name.text = if(bean.name.isNullOrEmpty()) "" else bean.name
            tv_gift_number.text = "x${bean.num}"
            layout_item.alpha = if(bean.num == 0) 0.5f else 1f
        }
    }
}
