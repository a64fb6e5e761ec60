package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class LivePay(
    var code: String = "",
    var msg: String = ""
) : Serializable
