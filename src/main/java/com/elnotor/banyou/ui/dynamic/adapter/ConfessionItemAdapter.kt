package com.elnotor.banyou.ui.dynamic.adapter

import android.content.Intent
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.ConfessionMessageListActivity
import com.elnotor.banyou.ui.live.entity.ConfessionWallItemBean
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.item_confession_wall.view.*

/**
 * Rows of the confession wall: the cover (the sender's avatar when there is none), both avatars
 * and names, the text (hidden for a voice confession), the age of the post and the gift count.
 * A row opens the confession's messages (ConfessionMessageListActivity), its sender as userId.
 */
class ConfessionItemAdapter : BaseAdapter<ConfessionWallItemBean.DataBean, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_confession_wall
    }

    override fun onBaseBindViewHolder(position: Int, bean: ConfessionWallItemBean.DataBean, viewHolder: MyViewHolder) {
        val view = viewHolder.itemView
        val context = view.context
        val detail = bean.msgdetail
        val cover = if (detail?.cover_url.isNullOrEmpty()) detail?.usermsg?.avatar else detail?.cover_url
        GlideUtil.getInstance().loadCustomizeRoundImage(context, cover, view.img_confession_bg, R.mipmap.default_livr_mine, 12f)
        GlideUtil.getInstance().loadRound(context, detail?.usermsg?.avatar, view.img_confession_from_head)
        GlideUtil.getInstance().loadRound(context, detail?.privatemsg?.avatar, view.img_confession_to_head)
        view.tv_confession_from_name.text = detail?.usermsg?.nickname ?: ""
        view.tv_confession_to_name.text = detail?.privatemsg?.nickname ?: ""
        view.tv_confession_text.text = detail?.content ?: ""
        view.tv_confession_text.visibility = if (detail?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.tv_confession_time.text = bean.difftime ?: ""
        view.tv_confession_gift_num.text = "x" + (bean.alreadysend ?: 0)
        view.setOnClickListener {
            onItemClickListener?.onClick(position)
            context.startActivity(Intent(context, ConfessionMessageListActivity::class.java)
                .putExtra("confessionId", bean.id).putExtra("userId", detail?.usermsg?.user_id?.toIntOrNull() ?: -1))
        }
    }
}
