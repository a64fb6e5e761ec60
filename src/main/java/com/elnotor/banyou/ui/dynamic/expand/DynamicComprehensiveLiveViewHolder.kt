/*
 * Bare holder; the live card reads its views from itemView directly.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class DynamicComprehensiveLiveViewHolder(view: View) : RecyclerView.ViewHolder(view)
