package com.elnotor.banyou.entity.response

import java.io.Serializable

data class SealRtokenResponse(
    var token: String = "",
    var user_id: String = ""
) : Serializable
