/*
 * Empty holder; the binder reaches every view through itemView.
 */
package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class LiveShoppingGuideListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
