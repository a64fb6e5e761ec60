package com.elnotor.banyou.entity.response

import java.io.Serializable

/** One purchase (e.g. a VIP level): its name, the price paid and create_time. */
data class BuyRecordResponse(
    var name: String = "",
    var price: String = "",
    var create_time: String = ""
) : Serializable
