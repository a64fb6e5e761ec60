package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class HotLiveListBean(
    var audience: Int = 0,
    var city: String = "",
    var cover_url: String = "",
    @get:JvmName("getIs_living") @set:JvmName("setIs_living") var is_living: String = "",
    var itemViewType: Int = 0,
    var jump: String = "",
    var level: Int = 0,
    var nickname: String = "",
    var title: String = "",
    var type: String = "",
    var room_id: String = "",
    var pull: String = "",
    var response: com.elnotor.banyou.entity.response.HotLiveBannerResponse? = null
) : Serializable
