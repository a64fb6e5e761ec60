package com.elnotor.banyou.entity.response

import java.io.Serializable

data class VideoInfo(
    var id: String = "",
    var is_collect: Int = 0,
    var is_follow: Int = 0,
    var is_zan: Int = 0,
    var status: String = "",
    var user_id: String = "",
    var zan_sum: String = ""
) : Serializable
