package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

class BlacklistBean : Serializable {
    var avatar: String? = null
    var nickname: String? = null
    var user_id: String? = null
}
