package com.elnotor.banyou.entity.response

import java.io.Serializable

data class OnlineUserBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    data class DataBean(
        var avatar: String = "",
        var gender: String = "",
        var level: Int = 0,
        var nickname: String = "",
        var user_id: String = ""
    ) : Serializable
}
