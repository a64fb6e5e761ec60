package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ShoppingGuideBean(
    var jump: String = ""
) : Serializable
