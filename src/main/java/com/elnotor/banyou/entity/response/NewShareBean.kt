package com.elnotor.banyou.entity.response

import java.io.Serializable

data class NewShareBean(
    var id: Int = 0,
    var name: String = "",
    var icon: Int = 0
) : Serializable
