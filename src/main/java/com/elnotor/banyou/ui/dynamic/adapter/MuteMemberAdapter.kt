package com.elnotor.banyou.ui.dynamic.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.MemberBean
import com.elnotor.banyou.utils.GlideUtil

/** Members muted in a circle; "解除禁言" (tx_unmute) goes to the item-child click listener. */
class MuteMemberAdapter(private val context: Context) : BaseQuickAdapter<MemberBean.DataBean, BaseViewHolder>(R.layout.item_mute_member) {
    override fun convert(helper: BaseViewHolder, item: MemberBean.DataBean) {
        GlideUtil.getInstance().loadRound(context, item.avatar, helper.getView(R.id.img_mute_avatar))
        helper.setText(R.id.tv_mute_name, item.nickname ?: "")
                .addOnClickListener(R.id.tx_unmute)
    }
}
