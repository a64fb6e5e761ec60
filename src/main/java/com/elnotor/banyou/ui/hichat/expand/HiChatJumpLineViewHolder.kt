/*
 * Holder that HiChatSetJumpLineExpand builds; it keeps only the inflated view.
 */
package com.elnotor.banyou.ui.hichat.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class HiChatJumpLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
