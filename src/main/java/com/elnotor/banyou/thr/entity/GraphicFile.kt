package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class GraphicFile(
    var bucketId: String = "",
    var bucketName: String = "",
    var date: Long = 0,
    var id: Long = 0,
    var name: String = "",
    var orientation: Int = 0,
    var path: String = "",
    var size: Long = 0,
    var isSelected: Boolean = false,
    var duration: Long = 0,
    var thumbnail: String? = ""
) : Serializable
