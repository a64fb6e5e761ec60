package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class ConfessionMessageListBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    data class DataBean(
        var content: String = "",
        var id: String = "",
        var userdetail: Userdetail = Userdetail()
    ) : Serializable {
        data class Userdetail(
            var user_id: Int = 0,
            var nickname: String = ""
        ) : Serializable
    }
}
