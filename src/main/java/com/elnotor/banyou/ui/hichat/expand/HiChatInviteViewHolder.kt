/*
 * Holder for invite rows that keeps only the inflated view and adds no fields.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class HiChatInviteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
