/*
 * Fills ranking rows from either BeanRankResponse.ListBean or GuardListBean items, and both get
 * the same treatment. Each row shows a rank number, a round avatar, the name, level and gender
 * icons, and the contribution amount. Tapping a row opens that user's
 * OtherUserInformationActivity. Items of any other type are not bound.
 */
package com.elnotor.banyou.ui.set.adapter

import android.os.Bundle

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.BeanRankResponse
import com.elnotor.banyou.entity.response.bean.GuardListBean
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.garderio.baseandroid.base.BaseAdapter

import kotlinx.android.synthetic.main.item_contribution_rank.view.*

/**
 * 贡献榜 or bean豆榜
 */
class ContributionRankAdapter : BaseAdapter<Any, BaseAdapter.MyViewHolder>() {


    /**
     * 布局
     */
    override fun initContentView(viewType: Int)= R.layout.item_contribution_rank

    override fun onBaseBindViewHolder(position: Int, bean: Any, viewHolder: BaseAdapter.MyViewHolder) {
        viewHolder.itemView.apply {

            when(bean){
                is BeanRankResponse.ListBean ->{

                    // The shown rank is the adapter position plus 3, so row 0 shows "3" and row 1
                    // shows "4".
                    tv_position.text = (position + 3).toString()
                    GlideUtil.getInstance().loadRoundUrlNoDefaultImg(context,bean.avatar,img_user_head,R.mipmap.default_mine)
                    // A null or empty nickname shows as an empty name.
                    tv_user_name.text = if(bean.nickname.isNullOrEmpty()) "" else bean.nickname
                    img_level.setImageResource(LiveUtils.getLiveLevelRes(bean.level.toString()))
                    img_sex.setImageResource(LiveUtils.getSexRes(bean.gender))
                    // Amounts above 10000 are shown in units of 万 as a float, followed by the
                    // app_recharge_unit property, so "25000" gives "2.5万". Exactly "10000" stays
                    // "10000". A null or empty user_millet leaves tv_contribution unchanged.
                    if(!bean.user_millet.isNullOrEmpty()){
                        if(bean.user_millet.toInt() > 10000){
                            tv_contribution.text = "${bean.user_millet.toFloat() / 10000}万${MyApplication.getInstance().getProperty("app_recharge_unit")}"
                        }else{
                            tv_contribution.text = "${bean.user_millet}${MyApplication.getInstance().getProperty("app_recharge_unit")}"
                        }
                    }

                    setOnClickListener {
                        // The profile screen receives the row's user_id under the key "user_id".
                        val bundle = Bundle()
                        bundle.putString("user_id", bean.user_id)
                        startActivity(OtherUserInformationActivity::class.java, bundle)
                    }
                }

                is GuardListBean ->{

                    // Same binding as the ListBean branch, with the same rank offset of 3 and the
                    // same 10000 threshold for the 万 format.
                    tv_position.text = (position + 3).toString()
                    GlideUtil.getInstance().loadRoundUrlNoDefaultImg(context,bean.avatar,img_user_head,R.mipmap.default_mine)
                    tv_user_name.text = if(bean.nickname.isNullOrEmpty()) "" else bean.nickname
                    img_level.setImageResource(LiveUtils.getLiveLevelRes(bean.level.toString()))
                    img_sex.setImageResource(LiveUtils.getSexRes(bean.gender))
                    if(!bean.user_millet.isNullOrEmpty()){
                        if(bean.user_millet.toInt() > 10000){
                            tv_contribution.text = "${bean.user_millet.toFloat() / 10000}万${MyApplication.getInstance().getProperty("app_recharge_unit")}"
                        }else{
                            tv_contribution.text = "${bean.user_millet}${MyApplication.getInstance().getProperty("app_recharge_unit")}"
                        }
                    }
                    setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("user_id", bean.user_id)
                        startActivity(OtherUserInformationActivity::class.java, bundle)
                    }
                }
            }
        }
    }
}
