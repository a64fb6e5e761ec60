package com.elnotor.banyou.entity.response

import java.io.Serializable

data class FlowAccountBean(
    var data: Data? = null
) : Serializable {
    data class Data(
        var can_millet: String = "",
        var change_ratio: String = ""
    ) : Serializable
}
