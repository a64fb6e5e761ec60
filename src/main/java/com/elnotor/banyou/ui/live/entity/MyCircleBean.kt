package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class MyCircleBean(
    var data: MutableList<Any> = mutableListOf(),
    var position: Int = 0
) : Serializable
