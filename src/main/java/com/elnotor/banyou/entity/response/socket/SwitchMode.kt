package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class SwitchMode(
    var code: String = "",
    var msg: String = "",
    var data: Data = Data()
) : Serializable {
    data class Data(
        var type: String = "",
        var content: String = "",
        var type_val: String = ""
    ) : Serializable
}
