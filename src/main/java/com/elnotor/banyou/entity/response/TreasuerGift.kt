package com.elnotor.banyou.entity.response

import java.io.Serializable

data class TreasuerGift(
    var count: String = "",
    var icon: String = "",
    var name: String = ""
) : Serializable
