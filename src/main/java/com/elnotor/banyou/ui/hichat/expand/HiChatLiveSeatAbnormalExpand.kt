/*
 * Renders String rows with item_hi_chat_seat_abnormal through HiChatLiveSeatAbnormalViewHolder,
 * keeping the base layout params and the base bind.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R

class HiChatLiveSeatAbnormalExpand : HiChatBaseExpand<String>() {

    override fun getViewId(): Int {
        return R.layout.item_hi_chat_seat_abnormal
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return HiChatLiveSeatAbnormalViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: String?) {
        super.onBindViewHolder(holder, position, bean)
    }


}
