package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class ChatMsg(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var user_info: UserInfo = UserInfo(),
        var content: String = ""
    ) : Serializable {
        data class UserInfo(
            var user_id: String = "",
            var avatar: String = "",
            var level: String = "",
            var vip_status: String = "",
            var nice_name: String = "",
            var control_status: String = "",
            var guard_status: String = "",
            var medal: String = ""
        ) : Serializable
    }
}
