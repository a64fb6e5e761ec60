package com.elnotor.banyou.entity.response

import java.io.Serializable

data class BeanRankResponse(
    var list: MutableList<ListBean> = mutableListOf()
) : Serializable {
    data class ListBean(
        var avatar: String = "",
        var gender: String = "",
        var is_follow: String = "",
        var is_show: String = "",
        var level: Int = 0,
        var millet: Double = 0.0,
        var nickname: String = "",
        var num: Int = 0,
        var user_id: String = "",
        var user_millet: String = ""
    ) : Serializable
}
