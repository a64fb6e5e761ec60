package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class FinishLinkMicMsg(
    var data: FinishLinkMic? = null
) : Serializable {
    data class FinishLinkMic(
        var content: String = "",
        var link_mic_data: LinkMicData? = null
    ) : Serializable {
        data class LinkMicData(
            var link_mic_id: String = ""
        ) : Serializable
    }
}
