package com.elnotor.banyou.entity.response

import java.io.Serializable

/** One withdrawal: money yuan asked at create_time, with its status text. */
data class CashRecodResponse(
    var money: String = "",
    var status: String = "",
    var create_time: String = ""
) : Serializable
