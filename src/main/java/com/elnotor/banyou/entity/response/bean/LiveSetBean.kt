package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class LiveSetBean(
    var status: Int = 0
) : Serializable
