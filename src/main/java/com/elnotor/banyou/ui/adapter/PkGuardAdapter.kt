/*
 * Renders seat guard slots in a wrap-content grid. A ContributionBean item shows an avatar and
 * rank, and a String item shows only a red placeholder. isLeftSeat sets the selected state of the
 * views and decides which way ranks are counted. Taps on either the avatar or the placeholder go
 * to onItemClickListener with the position.
 */
package com.elnotor.banyou.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.ContributionBean
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/**
 *  麦上红点 守护
 */
class PkGuardAdapter : BaseAdapter<Any, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_menber_img
    }

    /**
     * Read at bind time, so a change is only seen by rows that are bound again.
     */
    var isLeftSeat = false

    //网格布局需重写 setLayoutParams
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBaseBindViewHolder(position: Int, bean: Any, viewHolder: MyViewHolder) {
        viewHolder.itemView.apply {
            // Set for every item, so the placeholder matches the seat side even when it is hidden.
            findViewById<ImageView>(R.id.img_red_placeholder).isSelected = isLeftSeat
            if (bean is ContributionBean) {
                // Visibility is set in both branches because views are recycled between avatar
                // items and placeholder items.
                findViewById<ImageView>(R.id.img_user_head).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_position).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_red_placeholder).visibility = View.GONE
                GlideUtil.getInstance()
                    .loadRoundUrlNoDefaultImg(
                        context,
                        bean.avatar,
                        findViewById(R.id.img_user_head),
                        R.mipmap.default_mine
                    )
                // isLeftSeat  true   老大位置从左向右    false    老大位置从右向左
                findViewById<ImageView>(R.id.img_user_head).isSelected = isLeftSeat
                findViewById<TextView>(R.id.tv_position).isSelected = isLeftSeat
                // With five items on a left seat, position 0 shows "1". Otherwise position 0 shows
                // "5" and position 4 shows "1", so the top rank sits at the right end.
                findViewById<TextView>(R.id.tv_position).text =
                    if (isLeftSeat) (position + 1).toString() else (itemCount - position).toString()
            }else if (bean is String){
                findViewById<ImageView>(R.id.img_user_head).visibility = View.GONE
                findViewById<TextView>(R.id.tv_position).visibility = View.GONE
                findViewById<ImageView>(R.id.img_red_placeholder).visibility = View.VISIBLE
            }

            // Both views report the same position, so the listener cannot tell which one was
            // tapped.
            findViewById<ImageView>(R.id.img_red_placeholder).setOnClickListener {
                onItemClickListener?.onClick(position)
            }
            findViewById<ImageView>(R.id.img_user_head).setOnClickListener {
                onItemClickListener?.onClick(position)
            }
        }
    }
}
