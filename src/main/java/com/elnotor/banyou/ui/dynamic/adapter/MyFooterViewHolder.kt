/*
 * Holds the adapter's footer view as a row that gets no binding.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class MyFooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView) {
}
