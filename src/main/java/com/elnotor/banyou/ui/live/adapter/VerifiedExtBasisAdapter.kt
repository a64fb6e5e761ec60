/*
 * Adapter over String items that inflates item_verified_ext_basis rows and leaves them unchanged
 * when bound.
 */
package com.elnotor.banyou.ui.live.adapter

import com.elnotor.banyou.R
import com.garderio.baseandroid.base.BaseAdapter

class VerifiedExtBasisAdapter: BaseAdapter<String, BaseAdapter.MyViewHolder>(){
    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: MyViewHolder) {


    }

    override fun initContentView(viewType: Int): Int = R.layout.item_verified_ext_basis
}
