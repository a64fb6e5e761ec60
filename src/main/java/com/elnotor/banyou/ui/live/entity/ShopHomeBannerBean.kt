package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class ShopHomeBannerBean(
    var adv_image: String = "",
    var app_url: String = ""
) : Serializable
