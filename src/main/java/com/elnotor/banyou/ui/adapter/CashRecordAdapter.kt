package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.CashRecodResponse

/** Withdrawal (balance) record rows: the status, the money and when. */
class CashRecordAdapter : BaseQuickAdapter<CashRecodResponse, BaseViewHolder>(R.layout.item_wallet_record) {

    override fun convert(helper: BaseViewHolder, item: CashRecodResponse) {
        helper.setText(R.id.tv_record_title, item.status)
        helper.setText(R.id.tv_record_amount, mContext.getString(R.string.wallet_price, item.money))
        helper.setText(R.id.tv_record_time, item.create_time)
    }
}
