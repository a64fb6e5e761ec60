package com.elnotor.banyou.entity.response

import java.io.Serializable

/** One recharge order: bean coins bought for money yuan at create_time. */
data class RechargeResponse(
    var bean: String = "",
    var money: String = "",
    var create_time: String = ""
) : Serializable
