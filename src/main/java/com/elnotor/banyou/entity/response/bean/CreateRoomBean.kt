package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class CreateRoomBean(
    var activty_goods: Any? = null,
    var coupon: Any? = null,
    var new_activity: Any? = null
) : Serializable
