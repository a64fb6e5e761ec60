package com.elnotor.banyou.entity.response

import java.io.Serializable

data class UserInfo(
    var avatar: String? = "",
    var gender: String? = "",
    var nickname: String? = "",
    var phone: String? = "",
    var user_id: String? = ""
) : Serializable
