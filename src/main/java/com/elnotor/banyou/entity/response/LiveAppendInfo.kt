package com.elnotor.banyou.entity.response

import java.io.Serializable

data class LiveAppendInfo(
    var data: Data? = null
) : Serializable {
    data class Data(
        var follow_remind: String = ""
    ) : Serializable
}
