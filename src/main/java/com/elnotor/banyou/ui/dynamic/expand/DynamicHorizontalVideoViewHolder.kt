/*
 * Holds one horizontal-video row; it adds no fields of its own.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class DynamicHorizontalVideoViewHolder(view:View) :RecyclerView.ViewHolder(view)
