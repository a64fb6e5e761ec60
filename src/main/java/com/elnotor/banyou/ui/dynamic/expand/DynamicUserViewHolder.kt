package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

/**用户
 *
 */
class DynamicUserViewHolder(view: View) : RecyclerView.ViewHolder(view)
