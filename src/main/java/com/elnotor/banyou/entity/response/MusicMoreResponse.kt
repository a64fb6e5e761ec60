package com.elnotor.banyou.entity.response

import java.io.Serializable

/** A category of the karaoke home page with its songs. */
class MusicMoreResponse(
    var name: String = "",
    var child_list: MutableList<MusicRespone> = mutableListOf()
) : Serializable
