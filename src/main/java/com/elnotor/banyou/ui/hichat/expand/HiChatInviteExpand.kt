/*
 * Renders String rows with item_hi_chat_invite, wraps each in HiChatInviteViewHolder, and shows a
 * trailing spacer only on the row that listSize marks as last.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R

class HiChatInviteExpand : HiChatBaseExpand<String>() {

    override fun getViewId(): Int {
        return R.layout.item_hi_chat_invite
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return HiChatInviteViewHolder(view)
    }

    /**
     * Discards the incoming params and always gives the base wrap-content width and height.
     */
    override fun setViewGroupLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setViewGroupLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: String?) {
        super.onBindViewHolder(holder, position, bean)

        // With listSize 3, only position 2 shows view_space; while listSize stays 0, no bound
        // position matches.
        holder.itemView.findViewById<View>(R.id.view_space).visibility =
                if (position == listSize - 1) View.VISIBLE
                else View.GONE
    }


}
