package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class CircleInfoBean(
    var circle_background_img: String = "",
    var circle_cover_img: String = "",
    var circle_describe: String = "",
    var circle_id: String = "",
    var circle_name: String = "",
    var circle_update_day: String = "",
    var ctime: String = ""
) : Serializable
