package com.elnotor.banyou.entity.response

import java.io.Serializable

data class MusicRespone(
    var link: String = "",
    var isPlay: Boolean = false,
    var id: String = "",
    var name: String = "",
    var singer: String = ""
) : Serializable
