package com.elnotor.banyou.ui.live.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 头布局的viewHolder
 */
class MyHeardViewHolder(headView: View) : RecyclerView.ViewHolder(headView) {

}
