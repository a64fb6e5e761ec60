package com.elnotor.banyou.entity.response

import java.io.Serializable

data class MusicRespone(
    var link: String = "",
    var isPlay: Boolean = false
) : Serializable
