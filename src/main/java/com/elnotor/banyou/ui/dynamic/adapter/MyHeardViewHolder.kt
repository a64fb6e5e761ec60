/*
 * Holds the adapter's head view as a row that gets no binding.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class MyHeardViewHolder(headView: View) : RecyclerView.ViewHolder(headView) {
}
