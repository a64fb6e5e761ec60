/*
 * Binds OnlineUserBean.DataBean rows, showing a round avatar, the nickname, a level icon and a
 * gender badge. Taps on the row root and on layout_item both send the row's position to
 * onItemClickListener.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.OnlineUserBean
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.anchor_online_user_item.view.*

class RoomOnlineUsersAdapter : BaseAdapter<OnlineUserBean.DataBean, BaseAdapter.MyViewHolder>() {
    override fun initContentView(viewType: Int): Int {
        return R.layout.anchor_online_user_item
    }

    override fun onBaseBindViewHolder(position: Int, bean: OnlineUserBean.DataBean, viewHolder: MyViewHolder) {
        // This uses loadRound with no radius argument, unlike the adapters in this package that
        // pass 5f.
        GlideUtil.getInstance().loadRound(viewHolder.itemView.context,bean.avatar,viewHolder.itemView.ri_head)
        viewHolder.itemView.tv_nick_name.text = bean.nickname
        viewHolder.itemView.setOnClickListener { onItemClickListener?.onClick(position) }
        // Concatenating with "" turns the level into a string before LiveUtils.getLevelRes maps it
        // to a drawable. For example, level 5 becomes "5".
        viewHolder.itemView.tv_item_ulevel.setImageResource(LiveUtils.getLevelRes(""+bean.level))
        // Gender "1" and "2" set the badge's icon and background. "0" and any other
        // value hide the badge.
        when(bean.gender){
            "0" -> {
                viewHolder.itemView.ll_sex_age.visibility = View.GONE
            }
            "1" -> {
                viewHolder.itemView.ll_sex_age.visibility = View.VISIBLE
                viewHolder.itemView.img_sex.setImageResource(R.mipmap.icon_gender_male_online)
                // The icon and the background are both set in each visible case, so a reused row
                // never mixes one gender's icon with another's background.
                viewHolder.itemView.ll_sex_age.setBackgroundResource(R.drawable.background_man_r6_5)
            }
            "2" -> {
                viewHolder.itemView.ll_sex_age.visibility = View.VISIBLE
                viewHolder.itemView.img_sex.setImageResource(R.mipmap.icon_gender_female_online)
                viewHolder.itemView.ll_sex_age.setBackgroundResource(R.drawable.background_wuman_r6_5)
            }
            else -> {
                viewHolder.itemView.ll_sex_age.visibility = View.GONE
            }
        }



        viewHolder.itemView.layout_item.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

}
