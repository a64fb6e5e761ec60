package com.elnotor.banyou.entity.response

import java.io.Serializable

data class RedPacketInfo(
    var red_id: String = "",
    var share_result_amount: String = "",
    var type: String = ""
) : Serializable
