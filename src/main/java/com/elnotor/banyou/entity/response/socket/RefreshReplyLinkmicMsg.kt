package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class RefreshReplyLinkmicMsg(
    var data: RefreshReplyLinkmic = RefreshReplyLinkmic()
) : Serializable {
    data class RefreshReplyLinkmic(
        var link_mic_data: LinkMicData = LinkMicData()
    ) : Serializable {
        data class LinkMicData(
            var data: MutableList<UserAvatar> = mutableListOf(),
            var reply_total: Int = 0
        ) : Serializable {
            data class UserAvatar(
                var avatar: String = ""
            ) : Serializable
        }
    }
}
