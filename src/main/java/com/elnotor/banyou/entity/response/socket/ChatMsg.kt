package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class ChatMsg(
    var data: Data? = null
) : Serializable {
    data class Data(
        var user_info: UserInfo? = null
    ) : Serializable {
        data class UserInfo(
            var user_id: String = "",
            var avatar: String = "",
            var level: String = "",
            var vip_status: String = ""
        ) : Serializable
    }
}
