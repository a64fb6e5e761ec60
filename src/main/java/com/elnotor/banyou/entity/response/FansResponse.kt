package com.elnotor.banyou.entity.response

import java.io.Serializable

class FansResponse : Serializable {
    var avatar: String? = null
    var nickname: String? = null
    var sign: String? = null
    var user_id: String? = null
}
