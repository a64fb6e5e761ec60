package com.elnotor.banyou.entity.response

import java.io.Serializable

data class NavTreeResponse(
    var icon: String = "",
    var link: String = ""
) : Serializable
