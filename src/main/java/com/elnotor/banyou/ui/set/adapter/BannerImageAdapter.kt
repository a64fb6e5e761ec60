/*
 * Binds banner entries as images. Only String entries are used: each is loaded as an image URL
 * into img_content, and tapping the item reports its position and that URL to onItemClickListener.
 * Entries of any other type are not bound.
 */
package com.elnotor.banyou.ui.set.adapter

import com.elnotor.banyou.R
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

import kotlinx.android.synthetic.main.item_recycle_image.view.*

// 轮播图图片
open class BannerImageAdapter : BaseAdapter<Any, BaseAdapter.MyViewHolder>() {


    /**
     * 布局
     */
    override fun initContentView(viewType: Int)= R.layout.item_recycle_image

    override fun onBaseBindViewHolder(position: Int, bean: Any, viewHolder: BaseAdapter.MyViewHolder) {
        viewHolder.itemView.apply {
            if(bean is String) {
                GlideUtil.getInstance().loadUrlNoDefaultImg(context,
                        bean,img_content,R.mipmap.default_livr_mine)
                setOnClickListener {
                    onItemClickListener?.onClick(position, bean)
                }
            }
        }
    }
}
