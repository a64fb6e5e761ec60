package com.elnotor.banyou.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.FindFriendBean
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/** Users found by the friend search: avatar, nickname, signature and a follow button (is_follow "1" = followed). */
class SearchFriendAdapter : BaseAdapter<FindFriendBean, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int = R.layout.item_search_friend

    override fun onBaseBindViewHolder(position: Int, bean: FindFriendBean, holder: MyViewHolder) {
        val view = holder.itemView
        GlideUtil.getInstance().loadRound(view.context, bean.avatar, view.findViewById<ImageView>(R.id.iv_search_friend_avatar))
        view.findViewById<TextView>(R.id.tv_search_friend_name).text = bean.nickname
        view.findViewById<TextView>(R.id.tv_search_friend_sign).text = bean.sign
        view.findViewById<TextView>(R.id.tv_search_friend_follow).apply {
            setText(if (bean.is_follow == "1") R.string.search_friend_followed else R.string.search_friend_follow)
            setOnClickListener { onItemClickListener?.onClick(position) }
        }
    }
}
