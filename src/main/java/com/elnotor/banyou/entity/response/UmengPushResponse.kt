package com.elnotor.banyou.entity.response

import java.io.Serializable

data class UmengPushResponse(
    var body: Body = Body()
) : Serializable {
    data class Body(
        var custom: String = ""
    ) : Serializable

    data class Custom(
        var url: String = ""
    ) : Serializable
}
