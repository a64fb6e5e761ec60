package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class MemberManagementBean(
    var power: String = "",
    var uid: Int = 0
) : Serializable
