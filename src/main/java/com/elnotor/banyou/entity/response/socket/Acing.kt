package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class Acing(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var text: String = "",
        var time: String = ""
    ) : Serializable
}
