package com.elnotor.banyou.entity.response

import java.io.Serializable

data class AliPayResponse(
    var shop_id: Int = 0,
    var taoke_shop: Int = 0,
    var third_data: String = ""
) : Serializable
