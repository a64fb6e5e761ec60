package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class Pking(
    var data: Data? = null
) : Serializable {
    data class Data(
        var time: String = ""
    ) : Serializable
}
