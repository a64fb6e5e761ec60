/*
 * Renders PK contribution ranking rows. The first three positions get medal icons and blank text,
 * and later rows show a 1-based rank. ContributionBean items also show an avatar, a nickname and a
 * coin count, and open the user's profile when tapped. Items of any other type only get the rank.
 */
package com.elnotor.banyou.ui.adapter

import android.os.Bundle
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.ContributionBean
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

class PkContributionAdapter : BaseAdapter<Any, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_pk_contribution
    }

    override fun onBaseBindViewHolder(position: Int, bean: Any, viewHolder: MyViewHolder) {
        viewHolder.itemView.apply {
            // A drawable id of 0 clears the start drawable, so a recycled row at rank 4 or beyond
            // loses any medal it had before.
            findViewById<TextView>(R.id.tv_position).setCompoundDrawablesRelativeWithIntrinsicBounds(
                when (position) {
                    0 -> R.mipmap.icon_list_pk_no1
                    1 -> R.mipmap.icon_list_pk_no2
                    2 -> R.mipmap.icon_list_pk_no3
                    else -> 0
                }.let {
                    it
                }, 0, 0, 0
            )
            // Position 3 shows "4", because ranks start at 1 and the top three use icons instead
            // of text.
            findViewById<TextView>(R.id.tv_position).text =  if (position<3)"" else (position + 1).toString()

            if (bean is ContributionBean){
                GlideUtil.getInstance()
                    .loadRoundUrlNoDefaultImg(context,bean.avatar,findViewById(R.id.img_user_head),R.mipmap.default_livr_mine)
                findViewById<TextView>(R.id.tv_user_name).text = if (bean.nickname.isNullOrEmpty()) "" else bean.nickname
                findViewById<TextView>(R.id.tv_number).text = bean.coin.toString()

                // 单个监听
                setOnClickListener {
                    // The profile screen gets the user id as a string under the key user_id.
                    val bundle = Bundle()
                    bundle.putString("user_id", bean.user_id.toString())
                    startActivity(OtherUserInformationActivity::class.java, bundle)
                }
            }
        }
    }
}
