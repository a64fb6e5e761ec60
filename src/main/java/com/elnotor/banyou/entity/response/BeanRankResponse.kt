package com.elnotor.banyou.entity.response

import java.io.Serializable

data class BeanRankResponse(
    var list: MutableList<ListBean> = mutableListOf()
) : Serializable {
    data class ListBean(
        var avatar: String = "",
        var gender: String = "",
        @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: String = "",
        @get:JvmName("getIs_show") @set:JvmName("setIs_show") var is_show: String = "",
        var level: Int = 0,
        var millet: Long = 0,
        var nickname: String = "",
        var num: Int = 0,
        var user_id: String = "",
        var user_millet: String = ""
    ) : Serializable
}
