/*
 * Renders String rows with item_hi_chat_radio_link at wrap-content size through
 * HiChatRadioLinkViewHolder, and shows a spacer only on the last row.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R

class HiChatRadioLinkExpand : HiChatBaseExpand<String>() {

    override fun getViewId(): Int {
        return R.layout.item_hi_chat_radio_link
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return HiChatRadioLinkViewHolder(view)
    }

    /**
     * The incoming params are ignored, and wrap-content width and height are passed on.
     */
    override fun setViewGroupLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setViewGroupLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: String?) {
        super.onBindViewHolder(holder, position, bean)

        // With listSize 4, only position 3 shows view_space; a stale listSize can leave the spacer
        // on the wrong row or on none.
        holder.itemView.findViewById<View>(R.id.view_space).visibility = if (position == listSize-1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


}
