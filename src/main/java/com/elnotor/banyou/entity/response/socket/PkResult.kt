package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class PkResult(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var win_status: String = ""
    ) : Serializable
}
