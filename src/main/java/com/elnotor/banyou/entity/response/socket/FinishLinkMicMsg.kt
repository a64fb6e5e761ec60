package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class FinishLinkMicMsg(
    var data: FinishLinkMic = FinishLinkMic()
) : Serializable {
    data class FinishLinkMic(
        var content: String = "",
        var link_mic_data: LinkMicData = LinkMicData()
    ) : Serializable {
        data class LinkMicData(
            var link_mic_id: String = "",
            var link_audience: String = "",
            var link_fans: String = "",
            var link_mic_duration: String = ""
        ) : Serializable
    }
}
