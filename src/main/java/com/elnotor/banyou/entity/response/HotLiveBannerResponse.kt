package com.elnotor.banyou.entity.response

import java.io.Serializable

data class HotLiveBannerResponse(
    var ad: Ad = Ad()
) : Serializable {
    data class Ad(
        var contents: MutableList<Any> = mutableListOf()
    ) : Serializable
}
