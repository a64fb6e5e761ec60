package com.elnotor.banyou.ui.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.RepoetTypeBean

/**
 * Report categories of RepoetActicity. A tap on a row goes to the item-child click listener,
 * which toggles isClick; a row shows the ticked icon while isClick is true.
 */
class RepoetItemAdapter : BaseQuickAdapter<RepoetTypeBean, BaseViewHolder>(R.layout.item_repoet_type) {
    override fun convert(helper: BaseViewHolder, item: RepoetTypeBean) {
        helper.setText(R.id.tv_repoet_type_name, item.child_name)
                .setImageResource(R.id.img_repoet_type_select,
                        if (item.isClick) R.mipmap.icon_confirm_order_select else R.mipmap.icon_confirm_not_select)
                .addOnClickListener(R.id.ll_repoet_type)
    }
}
