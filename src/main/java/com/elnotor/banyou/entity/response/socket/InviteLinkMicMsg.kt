package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class InviteLinkMicMsg(
    var data: InviteLinkMic = InviteLinkMic()
) : Serializable {
    data class InviteLinkMic(
        var content: String = "",
        var link_mic_data: LinkMicData = LinkMicData()
    ) : Serializable {
        data class LinkMicData(
            var link_mic_id: String = ""
        ) : Serializable
    }
}
