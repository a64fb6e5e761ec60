package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ShareResponse(
    var descr: String = "",
    var share_key: String = "",
    var thumb: String = "",
    var title: String = "",
    var url: String = "",
    var isShareImage: Boolean = false
) : Serializable {
    @set:JvmName("setShareImageFlag") var shareImage: Boolean
        get() = isShareImage
        set(value) { isShareImage = value }
}
