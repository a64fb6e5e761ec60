package com.elnotor.banyou.entity.response

import java.io.Serializable

class FollowResponse : Serializable {
    var avatar: String? = null
    var nickname: String? = null
    var content: String? = null
    var create_time: String? = null
    var user_id: String? = null
}
