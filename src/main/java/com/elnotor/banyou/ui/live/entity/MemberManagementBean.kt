package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class MemberManagementBean(
    var power: Int = 0,
    var uid: Int = 0
) : Serializable
