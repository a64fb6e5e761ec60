package com.elnotor.banyou.ui.live.entity

import com.elnotor.banyou.ui.dynamic.entity.CircleRecomed
import java.io.Serializable

data class MyCircleBean(
    var data: MutableList<CircleRecomed> = mutableListOf(),
    var position: Int = 0
) : Serializable
