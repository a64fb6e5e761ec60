package com.elnotor.banyou.entity.response

import java.io.Serializable

data class BuyVipResponse(
    var vip_expire_str: String = "",
    var vip_status: String = ""
) : Serializable
