package com.elnotor.banyou.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.ContactFindFriendResponse
import com.elnotor.banyou.utils.GlideUtil

/** Phone contacts that are app users: avatar, nickname and the name in the phone book. */
class MobilePhoneContactAdapter : BaseQuickAdapter<ContactFindFriendResponse, BaseViewHolder>(R.layout.item_phone_contact) {

    override fun convert(helper: BaseViewHolder, item: ContactFindFriendResponse) {
        GlideUtil.getInstance().loadRound(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_contact_avatar))
        helper.setText(R.id.tv_contact_nickname, item.nickname)
        helper.setText(R.id.tv_contact_name, item.name)
    }
}
