/*
 * Plain ViewHolder whose type lets LiveListExpend recognise its own items.
 */
package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class LiveListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
