package com.elnotor.banyou.entity.response

import java.io.Serializable

/** A created recharge order, which the pay endpoints take as order_no and order_type. */
data class PaymentOrderNoResponse(
    var order_no: String = "",
    var order_type: String = ""
) : Serializable
