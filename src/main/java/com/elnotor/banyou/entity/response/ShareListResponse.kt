package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ShareListResponse(
    var descr: String = "",
    var share_key: String = "",
    var thumb: MutableList<String> = mutableListOf(),
    var title: String = "",
    var url: String = ""
) : Serializable
