package com.elnotor.banyou.entity.response

import java.io.Serializable

data class AddAccountBean(
    var data: Data? = null
) : Serializable {
    data class Data(
        var id: String = ""
    ) : Serializable
}
