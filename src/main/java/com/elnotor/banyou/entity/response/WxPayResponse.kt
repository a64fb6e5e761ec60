package com.elnotor.banyou.entity.response

import java.io.Serializable

data class WxPayResponse(
    var third_data: ThirdData = ThirdData()
) : Serializable {
    data class ThirdData(
        var appid: String = "",
        var noncestr: String = "",
        var packageX: String = "",
        var partnerid: String = "",
        var prepayid: String = "",
        var sign: String = "",
        var timestamp: String = ""
    ) : Serializable
}
