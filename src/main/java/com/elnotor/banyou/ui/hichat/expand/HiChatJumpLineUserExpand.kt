/*
 * Renders String rows with item_hi_chat_jump_channl_user at wrap-content size and binds them
 * through HiChatJumpLineUserViewHolder.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R

class HiChatJumpLineUserExpand : HiChatBaseExpand<String>() {


    /**
     * Incoming params are dropped in favour of wrap-content width and height before the base sees
     * them.
     */
    override fun setViewGroupLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setViewGroupLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun getViewId(): Int {
        return R.layout.item_hi_chat_jump_channl_user
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder {
        return HiChatJumpLineUserViewHolder(view)
    }

    /**
     * Adds nothing to the base bind, so the bean value is not shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: String?) {
        super.onBindViewHolder(holder, position, bean)

    }
}
