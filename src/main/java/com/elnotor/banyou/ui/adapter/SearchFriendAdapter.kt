package com.elnotor.banyou.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.FindFriendBean
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/** Found users: avatar, nickname, signature and a follow toggle that reports the row's position. */
class SearchFriendAdapter : BaseAdapter<FindFriendBean, BaseAdapter.MyViewHolder>() {
    override fun initContentView(viewType: Int): Int = R.layout.item_msg_list

    override fun onBaseBindViewHolder(position: Int, bean: FindFriendBean, holder: MyViewHolder) {
        val v = holder.itemView
        GlideUtil.getInstance().loadRound(v.context, bean.avatar, v.findViewById<ImageView>(R.id.iv_msg_avatar))
        v.findViewById<TextView>(R.id.tv_msg_title).text = bean.nickname
        v.findViewById<TextView>(R.id.tv_msg_content).text = bean.sign
        v.findViewById<TextView>(R.id.tv_msg_time).apply {
            setText(if (bean.is_follow == "1") R.string.slogan_followed else R.string.slogan_follow)
            setOnClickListener { onItemClickListener?.onClick(position) }
        }
    }
}
