/*
 * Plain holder for the flipper row; the expand looks up views itself.
 */
package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class LiveFlipperViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)
