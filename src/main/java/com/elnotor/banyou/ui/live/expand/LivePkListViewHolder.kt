/*
 * Plain holder that only keeps the inflated PK row view.
 */
package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class LivePkListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
