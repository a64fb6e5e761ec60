package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class CircleInfoBean(
    var myfollow: Int = 0,
    var circle_background_img: String = "",
    var circle_cover_img: String = "",
    var circle_describe: String = "",
    var circle_id: Int = 0,
    var circle_name: String = "",
    var circle_update_day: String = "",
    var ctime: String = "",
    // 圈主
    var user_id: Int = 0
) : Serializable
