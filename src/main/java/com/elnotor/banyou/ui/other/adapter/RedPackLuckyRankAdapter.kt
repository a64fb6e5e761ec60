/*
 * Fills one row of the red-packet ranking per RedListBean, with the user's name, the time, the
 * amount and a round avatar. Rows come from item_red_package_lucky_rank.
 */
package com.elnotor.banyou.ui.other.adapter

import android.support.constraint.ConstraintLayout
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.RedPacketList

/**
 * 抢红包排行适配器
 */
class RedPackLuckyRankAdapter : BaseAdapter<RedPacketList.RedListBean, BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: RedPacketList.RedListBean, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        // The white rounded background is set again on every bind.
        itemView.findViewById<ConstraintLayout>(R.id.layout_content).setBackgroundResource(R.drawable.bg_white_5)
        itemView.findViewById<TextView>(R.id.tv_user_name).text = bean.username
        itemView.findViewById<TextView>(R.id.tv_time).text = bean.create_time
        // The money value is shown as it is, followed by the 钻石 suffix.
        itemView.findViewById<TextView>(R.id.tv_user_money).text = bean.money + "钻石"
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(itemView.context, bean.avatar, itemView.findViewById(R.id.image_user_head), R.mipmap.default_mine)
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_red_package_lucky_rank
    }
}
