package com.elnotor.banyou.entity.response

import java.io.Serializable

data class BindPhoneResponse(
    var key: String = "",
    var limit: Int = 0
) : Serializable
