package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class GuardListBean(
    var avatar: String = "",
    var gender: String = "",
    var level: Int = 0,
    var nickname: String = "",
    var user_id: String = "",
    var user_millet: String = ""
) : Serializable {
    var expire_time: String? = null
}
