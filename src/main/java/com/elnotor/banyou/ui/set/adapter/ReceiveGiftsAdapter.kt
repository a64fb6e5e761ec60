/*
 * Shows received gifts in a grid where position 7 may hold a "more" button. The button and every
 * gift item call the same callback, set by callBackResult. It stays null until set, so taps do
 * nothing before then.
 */
package com.elnotor.banyou.ui.set.adapter

import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.set.entity.GiftBean
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

import kotlinx.android.synthetic.main.item_receive_gifts.view.*

class ReceiveGiftsAdapter : BaseAdapter<Any, BaseAdapter.MyViewHolder>() {

    private var callback : (()->Unit)? = null

    /**
     * 排行榜-礼物-更多点击回调
     */
    fun callBackResult(block:()->Unit){
        callback = block
    }

    /**
     * 布局
     */
    override fun initContentView(viewType: Int)= R.layout.item_receive_gifts

    override fun onBaseBindViewHolder(position: Int, bean: Any, viewHolder: BaseAdapter.MyViewHolder) {
        viewHolder.itemView.apply {

            // The "more" icon needs both position 7 and an empty-string bean. A gift item needs a
            // position other than 7 and a bean other than "". So a GiftBean at position 7, or ""
            // anywhere else, shows neither.
            img_gift_more.visibility = if(position == 7 && bean == "") View.VISIBLE else View.GONE
            layout_item.visibility = if(position != 7 && bean != "") View.VISIBLE else View.GONE

            if(bean is GiftBean){
                GlideUtil.getInstance().loadRoundUrlNoDefaultImg(context,bean.picture_url,img_gift,R.mipmap.default_livr_mine)
                tv_gift_number.text = "x${bean.num}"
            }

            img_gift_more.setOnClickListener {
                callback?.invoke()
            }

            layout_item.setOnClickListener {
                callback?.invoke()
            }
        }
    }
}
