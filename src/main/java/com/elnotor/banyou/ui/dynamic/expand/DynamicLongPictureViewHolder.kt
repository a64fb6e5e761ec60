/*
 * Plain holder for the long-picture item; views are reached through itemView.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class DynamicLongPictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
