/*
 * Renders String rows with item_hi_chat_seat_radio_link at wrap-content size and binds them
 * through HiChatLiveRadioLinkViewHolder. While binding, it shows or hides two inner views
 * according to listSize, not the row position.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R

class HiChatLiveRadioLinkExpand : HiChatBaseExpand<String>() {

    override fun getViewId(): Int {
        return R.layout.item_hi_chat_seat_radio_link
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return HiChatLiveRadioLinkViewHolder(view)
    }

    /**
     * Discards the params passed in and always hands the base wrap-content in both dimensions.
     */
    override fun setViewGroupLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setViewGroupLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: String?) {
        super.onBindViewHolder(holder, position, bean)

        // Shown only when listSize is exactly 2; with listSize 1 or 3, view_1 is gone on every
        // row.
        holder.itemView.findViewById<View>(R.id.view_1).visibility = if(listSize==2){
            View.VISIBLE
        }else{
            View.GONE
        }
        // Uses the same test as view_1, so the two views always share one visibility.
        holder.itemView.findViewById<View>(R.id.view_2).visibility = if(listSize==2){
            View.VISIBLE
        }else{
            View.GONE
        }

    }


}
