package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class BeginPk(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var pk_id: String = "",
        var active_info: Any? = null,
        var pk_type: String = "",
        var target_info: Any? = null
    ) : Serializable
}
