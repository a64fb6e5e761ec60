/*
 * Plain holder for the blank placeholder cell, with no extra fields.
 */
package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class LiveBlankViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)
