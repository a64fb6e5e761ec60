/*
 * A plain RecyclerView holder that only wraps the inflated goods item view.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class DynamicGoodsViewHolder (view: View): RecyclerView.ViewHolder(view)
