package com.elnotor.banyou.entity.response

import java.io.Serializable

data class AliPayResponse(
    var third_data: String = ""
) : Serializable
