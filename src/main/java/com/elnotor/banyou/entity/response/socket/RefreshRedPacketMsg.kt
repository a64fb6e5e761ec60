package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class RefreshRedPacketMsg(
    var data: Data = Data()
) : Serializable {
    data class Data(
        var redPacket_info: com.elnotor.banyou.entity.response.RedPacketInfo = com.elnotor.banyou.entity.response.RedPacketInfo()
    ) : Serializable
}
