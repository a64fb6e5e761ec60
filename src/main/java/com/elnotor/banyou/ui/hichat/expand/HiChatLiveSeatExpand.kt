/*
 * Renders String rows with item_hi_chat_user_seat through HiChatLiveSeatViewHolder and leaves
 * layout params and binding to the base.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R

class HiChatLiveSeatExpand : HiChatBaseExpand<String>() {


    override fun viewHolder(view: View): RecyclerView.ViewHolder {
        return HiChatLiveSeatViewHolder(view)
    }

    override fun getViewId(): Int {
        return R.layout.item_hi_chat_user_seat
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: String?) {
        super.onBindViewHolder(holder, position, bean)
    }

}
