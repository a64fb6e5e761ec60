/*
 * Bare RecyclerView.ViewHolder around an item view, used by AnchorImpressionTagAdapter.
 */
package com.elnotor.banyou.ui.set.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class ViewHolder(v: View) : RecyclerView.ViewHolder(v){
}
