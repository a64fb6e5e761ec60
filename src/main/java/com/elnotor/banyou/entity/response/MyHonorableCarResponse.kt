package com.elnotor.banyou.entity.response

import java.io.Serializable

data class MyHonorableCarResponse(
    var icon: String = ""
) : Serializable
