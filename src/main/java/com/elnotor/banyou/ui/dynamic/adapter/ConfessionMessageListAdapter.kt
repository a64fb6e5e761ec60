package com.elnotor.banyou.ui.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.ConfessionMessageListBean
import com.elnotor.banyou.utils.GlideUtil

/**
 * Messages left under a confession. "回复" (tv_confession_reply) and the report icon (img_report)
 * go to the item-child click listener.
 */
class ConfessionMessageListAdapter :
        BaseQuickAdapter<ConfessionMessageListBean.DataBean, BaseViewHolder>(R.layout.item_confession_message) {
    override fun convert(helper: BaseViewHolder, item: ConfessionMessageListBean.DataBean) {
        GlideUtil.getInstance().loadRound(mContext, item.userdetail.avatar, helper.getView(R.id.img_confession_message_avatar))
        helper.setText(R.id.tv_confession_message_name, item.userdetail.nickname)
                .setText(R.id.tv_confession_message_content, item.content)
                .setText(R.id.tv_confession_message_time, item.difftime ?: "")
                .addOnClickListener(R.id.tv_confession_reply, R.id.img_report)
    }
}
