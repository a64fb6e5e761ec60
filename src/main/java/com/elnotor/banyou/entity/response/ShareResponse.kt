package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ShareResponse(
    var descr: String? = null,
    var share_key: String? = null,
    var thumb: String = "",
    var title: String? = null,
    var url: String? = null,
    var isShareImage: Boolean = false
) : Serializable {
    @set:JvmName("setShareImageFlag") var shareImage: Boolean
        get() = isShareImage
        set(value) { isShareImage = value }
}
