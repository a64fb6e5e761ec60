package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class ConfessionMessageListBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    /** One message under a confession; id is the message id (sent as evalid, and to the report screen as the int "dynamicId"). */
    data class DataBean(
        var content: String = "",
        var id: Int = 0,
        var difftime: String? = null,
        var userdetail: Userdetail = Userdetail()
    ) : Serializable {
        data class Userdetail(
            var user_id: Int = 0,
            var nickname: String = "",
            var avatar: String? = null
        ) : Serializable
    }
}
