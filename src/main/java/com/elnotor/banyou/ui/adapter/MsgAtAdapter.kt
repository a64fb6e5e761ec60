package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.CommentListResponse
import com.elnotor.banyou.utils.GlideUtil

/** @我的 rows: sender's avatar and name (both open the sender), the text and the time. */
class MsgAtAdapter(data: List<CommentListResponse>) : BaseQuickAdapter<CommentListResponse, BaseViewHolder>(R.layout.item_msg_at, data) {
    override fun convert(helper: BaseViewHolder, item: CommentListResponse) {
        GlideUtil.getInstance().loadRound(helper.itemView.context, item.avatar, helper.getView(R.id.headView))
        helper.setText(R.id.username, item.nickname)
            .setText(R.id.tv_msg_at_content, item.content)
            .setText(R.id.tv_msg_at_time, item.create_time)
            .addOnClickListener(R.id.headView, R.id.username)
    }
}
