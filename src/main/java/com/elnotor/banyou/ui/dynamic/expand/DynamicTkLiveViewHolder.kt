/*
 * Plain holder type, used only to tell this row type apart.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class DynamicTkLiveViewHolder(view: View) : RecyclerView.ViewHolder(view)
