package com.elnotor.banyou.ui.dynamic.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.MemberBean
import com.elnotor.banyou.utils.GlideUtil

/** The ordinary members of a circle; the "more" button (tv_report_open) opens the member menu. */
class MemberAdapter(private val context: Context) : BaseQuickAdapter<MemberBean.DataBean, BaseViewHolder>(R.layout.item_circle_member) {
    override fun convert(helper: BaseViewHolder, item: MemberBean.DataBean) {
        GlideUtil.getInstance().loadRound(context, item.avatar, helper.getView(R.id.img_member_avatar))
        helper.setText(R.id.tv_member_name, item.nickname ?: "")
                .setText(R.id.tv_member_power, powerName(item.power))
                .addOnClickListener(R.id.tv_report_open)
    }

    companion object {
        /** power: 1 owner (群主), 2 administrator (管理员), anything else a member (成员). */
        fun powerName(power: Int): String = when (power) {
            1 -> "群主"
            2 -> "管理员"
            else -> "成员"
        }
    }
}
