package com.elnotor.banyou.entity.response

import java.io.Serializable

data class AuthorInfo(
    var follow_num: Int = 0,
    @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: Int = 0,
    var user_id: String = ""
) : Serializable
