package com.elnotor.banyou.entity.response

import java.io.Serializable

data class QrCodeSloganResponse(
    var avatar: String = "",
    @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: Int = 0,
    var nickname: String = "",
    var user_id: String = ""
) : Serializable
