package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class RefreshReplyLinkmicMsg(
    var data: RefreshReplyLinkmic? = null
) : Serializable {
    data class RefreshReplyLinkmic(
        var link_mic_data: LinkMicData? = null
    ) : Serializable {
        data class LinkMicData(
            var data: MutableList<UserAvatar> = mutableListOf(),
            var reply_total: Int = 0
        ) : Serializable {
            class UserAvatar : Serializable
        }
    }
}
