package com.elnotor.banyou.entity.response

import java.io.Serializable

data class UmengCustomBean(
    var body: BodyBean = BodyBean()
) : Serializable {
    data class BodyBean(
        var custom: CustomBean = CustomBean()
    ) : Serializable {
        data class CustomBean(
            var unread_total: Int = 0,
            var header: String = ""
        ) : Serializable
    }
}
