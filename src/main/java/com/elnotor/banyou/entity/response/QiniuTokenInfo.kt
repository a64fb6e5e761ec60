package com.elnotor.banyou.entity.response

import java.io.Serializable

data class QiniuTokenInfo(
    var key: String = "",
    var token: String = "",
    var url: String = ""
) : Serializable
