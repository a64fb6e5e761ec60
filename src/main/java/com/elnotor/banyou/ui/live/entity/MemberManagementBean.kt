package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

/** The owner or an administrator of a circle (circleMemeberManager); power: 1 owner, 2 administrator. */
data class MemberManagementBean(
    var circle_id: Int = 0,
    var power: Int = 0,
    var uid: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null
) : Serializable
