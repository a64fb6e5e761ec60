package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class Pking(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var time: String = ""
    ) : Serializable
}
