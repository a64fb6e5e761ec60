package com.elnotor.banyou.ui.fragment

import android.content.Intent
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.MsgAccountNotificationActivity

/** 商城消息 (message centre): shop notices and delivery updates. */
class MessageShopFragment : MessageFragment() {
    override fun rows(): List<Pair<Int, Intent>> = listOf(
        R.string.msg_shop_title to Intent(context, MsgAccountNotificationActivity::class.java).putExtra("type", "system_shop_push"),
        R.string.msg_delivery_title to Intent(context, MsgAccountNotificationActivity::class.java).putExtra("type", "delivery")
    )
}
