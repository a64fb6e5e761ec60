/*
 * Plain holder, used when an item's e supplies none and for the placeholder row.
 */
package com.elnotor.banyou.ui.live.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class ExpandRecycleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
