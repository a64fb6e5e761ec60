package com.elnotor.banyou.entity.response

import java.io.Serializable

class UserSearchResponse : Serializable {
    var user_id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var sign: String? = null
    @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: Int = 0
}
