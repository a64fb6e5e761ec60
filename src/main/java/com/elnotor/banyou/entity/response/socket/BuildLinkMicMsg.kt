package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class BuildLinkMicMsg(
    var data: BuildLinkMic = BuildLinkMic()
) : Serializable {
    data class BuildLinkMic(
        var link_mic_data: LinkMicData = LinkMicData()
    ) : Serializable {
        data class LinkMicData(
            var avatar: String = "",
            var link_mic_id: String = "",
            var user_id: String = "",
            var user_pull: String = "",
            var user_push: String = ""
        ) : Serializable
    }
}
