package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.bean.AccountNotificationBean

/** Account / shop / delivery notices: title, text and time; [setType] names the category shown. */
class MsgAccountNotificationAdapter : BaseQuickAdapter<AccountNotificationBean, BaseViewHolder>(R.layout.item_msg_at) {
    private var type: String? = null

    fun setType(type: String?) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder, item: AccountNotificationBean) {
        helper.setGone(R.id.headView, false)
            .setText(R.id.username, item.content_msg?.title)
            .setText(R.id.tv_msg_at_content, item.content_msg?.content)
            .setText(R.id.tv_msg_at_time, item.create_time)
    }
}
