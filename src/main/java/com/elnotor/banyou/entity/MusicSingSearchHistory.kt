package com.elnotor.banyou.entity

import java.io.Serializable

data class MusicSingSearchHistory(
    var name: String = ""
) : Serializable
