package com.elnotor.banyou.entity.response

import java.io.Serializable

data class UnreadTotalBean(
    var unread_total: Int = 0
) : Serializable
