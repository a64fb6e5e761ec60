package com.elnotor.banyou.ui.dynamic.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * @des 普通view holder
 **/
class DynamicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
