package com.elnotor.banyou.ui.live.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 脚布局
 */
class MyFooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView) {

}
