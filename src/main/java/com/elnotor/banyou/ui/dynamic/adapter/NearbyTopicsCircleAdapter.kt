/*
 * Binds each Data item to a topic card that is half the screen width wide. Items whose topic_id is
 * -2 show a fixed icon, show dynamic unchanged and open TopicSquareActivity when tapped. Every
 * other item loads userMsg's avatar with rounded corners, adds a suffix to dynamic and opens
 * TipsCircleDetailActivity with that item's topic id. The -2 check runs twice: once when binding
 * and again inside the click listener.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.content.Intent
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity
import com.elnotor.banyou.ui.dynamic.activity.TopicSquareActivity
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.item_nearby_topics_circle.view.*

class NearbyTopicsCircleAdapter : BaseAdapter<Data, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_nearby_topics_circle
    }
    override fun setLayoutParams(lp: android.view.ViewGroup.LayoutParams?): android.view.ViewGroup.LayoutParams? {
        // Ignores the passed params and gives the item root wrap-content in both directions, so
        // the card width comes from cl_layout below.
        return super.setLayoutParams(android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    override fun onBaseBindViewHolder(position: Int, bean: Data, viewHolder: MyViewHolder) {
        val layoutParams = viewHolder.itemView.cl_layout.layoutParams
        // Converts to Int before dividing, so the division is integer division. For example, a
        // width of 1080 px or 1081 px both give 540.
        layoutParams.width = DensityUtils.getWidthInPx(viewHolder.itemView.context).toInt() / 2
        viewHolder.itemView.cl_layout.layoutParams = layoutParams
        // An empty or null name writes "" instead of skipping the assignment, so the card never
        // keeps text it showed before.
        if (bean.topic_name.isNullOrEmpty()) {
            viewHolder.itemView.tv_circle_name.text = ""
        } else {
            viewHolder.itemView.tv_circle_name.text = bean.topic_name
        }
        if(bean.topic_id == -2){
            viewHolder.itemView.img_circle_content.setImageResource(R.mipmap.icon_topic_square)
            // In this branch the count is shown exactly as received, with no suffix.
            if (bean.dynamic.isNullOrEmpty()) {
                viewHolder.itemView.tv_circle_number.text = ""
            } else {
                viewHolder.itemView.tv_circle_number.text = bean.dynamic
            }
        }else{
            // The corner radius is 5f. userMsg is read with a safe call, so a missing userMsg
            // passes a null avatar to the loader.
            GlideUtil.getInstance().loadRoundImage(viewHolder.itemView.context, bean.userMsg?.avatar, viewHolder.itemView.img_circle_content,5f)
            if (bean.dynamic.isNullOrEmpty()) {
                viewHolder.itemView.tv_circle_number.text = ""
            } else {
                // Appends a fixed suffix. For example, dynamic "12" becomes "12条动态".
                viewHolder.itemView.tv_circle_number.text = bean.dynamic + "条动态"
            }
        }


        // A new listener replaces the old one on every bind. It captures this bind's bean, so the
        // tap uses the current item's topic_id.
        viewHolder.itemView.cl_layout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(bean.topic_id == -2){
                    val intent = Intent(viewHolder.itemView.context, TopicSquareActivity::class.java)
                    viewHolder.itemView.context.startActivity(intent)
                }else{
                    val intent = Intent(viewHolder.itemView.context, TipsCircleDetailActivity::class.java)
                    // circleType is always 0 from this adapter, and topicId carries the tapped
                    // item's id.
                    intent.putExtra("circleType", 0)
                    intent.putExtra("topicId",bean.topic_id)
                    viewHolder.itemView.context.startActivity(intent)
                }
            }
        })
    }

}
