package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class LiveIncomeBean(
    var avatar: String = "",
    var duration: String = "",
    var live_like: Int = 0,
    var new_fans: Int = 0,
    var nickname: String = "",
    var profit: String = "",
    var total_audience: Int = 0,
    var user_id: String = ""
) : Serializable
