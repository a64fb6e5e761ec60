package com.elnotor.banyou.ui.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.MemberManagementBean
import com.elnotor.banyou.utils.GlideUtil

/** The owner and administrators of a circle; the "more" button (tv_report_open) opens the member menu. */
class MemberMangementAdapter : BaseQuickAdapter<MemberManagementBean, BaseViewHolder>(R.layout.item_circle_member) {
    override fun convert(helper: BaseViewHolder, item: MemberManagementBean) {
        GlideUtil.getInstance().loadRound(mContext, item.avatar, helper.getView(R.id.img_member_avatar))
        helper.setText(R.id.tv_member_name, item.nickname ?: "")
                .setText(R.id.tv_member_power, MemberAdapter.powerName(item.power))
                .addOnClickListener(R.id.tv_report_open)
    }
}
