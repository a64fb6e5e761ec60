package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.RechargeResponse

/** Recharge record rows: the coins bought, the money paid and when. */
class RechargeAdapter : BaseQuickAdapter<RechargeResponse, BaseViewHolder>(R.layout.item_wallet_record) {

    override fun convert(helper: BaseViewHolder, item: RechargeResponse) {
        helper.setText(R.id.tv_record_title, mContext.getString(R.string.wallet_bean_amount, item.bean))
        helper.setText(R.id.tv_record_amount, mContext.getString(R.string.wallet_price, item.money))
        helper.setText(R.id.tv_record_time, item.create_time)
    }
}
