package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class BeginPk(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var pk_id: String = "",
        var active_info: PkInfo? = null,
        var pk_type: String = "",
        var target_info: PkInfo? = null
    ) : Serializable

    data class PkInfo(
        var avatar: String = "",
        var guard_list: MutableList<com.elnotor.banyou.entity.ContributionBean> = mutableListOf(),
        @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: Int = 0,
        var nickname: String = "",
        var pull_url: String = "",
        var room_id: String = "",
        var user_id: String = ""
    ) : Serializable
}
