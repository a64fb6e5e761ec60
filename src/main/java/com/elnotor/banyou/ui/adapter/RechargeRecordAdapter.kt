package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.BuyRecordResponse

/** Purchase record rows: what was bought, its price and when. */
class RechargeRecordAdapter : BaseQuickAdapter<BuyRecordResponse, BaseViewHolder>(R.layout.item_wallet_record) {

    override fun convert(helper: BaseViewHolder, item: BuyRecordResponse) {
        helper.setText(R.id.tv_record_title, item.name)
        helper.setText(R.id.tv_record_amount, mContext.getString(R.string.wallet_price, item.price))
        helper.setText(R.id.tv_record_time, item.create_time)
    }
}
