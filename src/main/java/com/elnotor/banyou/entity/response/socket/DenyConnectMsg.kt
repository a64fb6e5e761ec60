package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class DenyConnectMsg(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var content: String = ""
    ) : Serializable
}
