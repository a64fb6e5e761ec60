/*
 * A plain holder for the text-only row; its views are looked up from itemView.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class DynamicTextViewHolder(view:View): RecyclerView.ViewHolder(view) {

}
