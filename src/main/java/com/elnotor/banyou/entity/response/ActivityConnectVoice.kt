package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ActivityConnectVoice(
    var data: MutableList<ActivityConnect> = mutableListOf()
) : Serializable {
    data class ActivityConnect(
        var invite_connect: String = "",
        var jump: String = "",
        var user_id: String = ""
    ) : Serializable
}
