package com.elnotor.banyou.entity.response

import java.io.Serializable

data class User(
    var avatar: String = "",
    var birthday: String = "",
    var city_id: String = "",
    var city_name: String = "",
    var cover: String = "",
    var district_id: String = "",
    var district_name: String = "",
    var fans_num_str: String = "",
    var follow_num_str: String = "",
    var gender: String = "",
    var height: String = "",
    var impression: String = "",
    var invite_code: String = "",
    var isComplete: String = "",
    var is_follow: String = "",
    var level: Int = 0,
    var like_num_str: String = "",
    var need_phone: String = "",
    var nickname: String = "",
    var phone: String = "",
    var photo_wall_image: MutableList<String> = mutableListOf(),
    var province_id: String = "",
    var province_name: String = "",
    var shop_id: Int = 0,
    var sign: String = "",
    var taoke_shop: Int = 0,
    var unregistered: String = "",
    var user_id: String = "",
    var voice_sign: String = "",
    var voice_time: String = "",
    var weight: String = ""
) : Serializable
