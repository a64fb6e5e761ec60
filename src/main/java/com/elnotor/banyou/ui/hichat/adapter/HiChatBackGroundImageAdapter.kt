package com.elnotor.banyou.ui.hichat.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/**
 * 嗨聊房间背景图列表（每项一张背景图的地址）。点选一张即选中它（打勾），并作为结果交回打开此面板的房间
 * （"background" 地址，"position" 位置）。
 */
class HiChatBackGroundImageAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {
    /** The position of the background chosen, -1 before a pick. */
    var chosen = -1

    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: MyViewHolder) {
        val image = viewHolder.itemView.findViewById<ImageView>(R.id.iv_image)
        GlideUtil.getInstance().loadUrlDefaultImg(image.context, bean, image, R.mipmap.default_square)
        viewHolder.itemView.isSelected = position == chosen
        viewHolder.itemView.setOnClickListener {
            chosen = position
            notifyDataSetChanged()
            (it.context as? Activity)?.setResult(Activity.RESULT_OK, Intent().putExtra("background", bean).putExtra("position", position))
        }
    }

    override fun initContentView(viewType: Int): Int = R.layout.item_hi_chat_background_image
}
