package com.elnotor.banyou.entity.response

import java.io.Serializable

data class NewlywedsNoticesResponse(
    var id: String = "",
    var url: String = "",
    var title: String = ""
) : Serializable
