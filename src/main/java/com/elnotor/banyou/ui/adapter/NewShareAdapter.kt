package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.NewShareBean

/** Share targets of the live-room share dialog: icon over name. */
class NewShareAdapter : BaseQuickAdapter<NewShareBean, BaseViewHolder>(R.layout.item_new_share) {
    override fun convert(helper: BaseViewHolder, item: NewShareBean) {
        helper.setText(R.id.tv_share_name, item.name)
            .setImageResource(R.id.iv_share_icon, item.icon)
    }
}
