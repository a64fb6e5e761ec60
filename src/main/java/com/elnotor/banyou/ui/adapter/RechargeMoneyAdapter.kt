package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.MyBeanResponse

/**
 * The recharge amounts (coins and price) of the wallet. A tap does not select by itself: it
 * reports the item's id, its position and whether it would become selected, and the owner sets
 * isSeleted and refreshes.
 */
class RechargeMoneyAdapter : BaseQuickAdapter<MyBeanResponse.ListBean, BaseViewHolder>(R.layout.item_recharge_money) {

    interface OnChildViewClick {
        fun onClickItem(id: String, posistion: Int, isSlected: Boolean)
    }

    private var onChildViewClick: OnChildViewClick? = null

    fun setOnChildViewClick(onChildViewClick: OnChildViewClick) {
        this.onChildViewClick = onChildViewClick
    }

    override fun convert(helper: BaseViewHolder, item: MyBeanResponse.ListBean) {
        helper.setText(R.id.tv_recharge_bean, mContext.getString(R.string.wallet_bean_amount, item.bean))
        helper.setText(R.id.tv_recharge_price, mContext.getString(R.string.wallet_price, item.price))
        helper.itemView.isSelected = item.isSeleted
        helper.setBackgroundRes(R.id.ll_recharge_item,
                if (item.isSeleted) R.drawable.bg_restart_do_style else R.drawable.bg_i_know_light_style)
        helper.itemView.setOnClickListener {
            onChildViewClick?.onClickItem(item.id, helper.adapterPosition, !item.isSeleted)
        }
    }
}
