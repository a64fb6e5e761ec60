package com.elnotor.banyou.ui.hichat.adapter

import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/**
 * 嗨聊房间背景图列表（每项一张背景图的地址）
 */
class HiChatBackGroundImageAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: MyViewHolder) {
        val image = viewHolder.itemView.findViewById<ImageView>(R.id.iv_image)
        GlideUtil.getInstance().loadUrlDefaultImg(image.context, bean, image, R.mipmap.default_square)
    }

    override fun initContentView(viewType: Int): Int = R.layout.item_hi_chat_background_image
}
