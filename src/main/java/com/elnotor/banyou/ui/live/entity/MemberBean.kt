package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

/** A page of circle members (getCommonMember) or of muted members (getEstoppelMember). */
data class MemberBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    /** power: 0 member, 1 owner, 2 administrator. */
    data class DataBean(
        var uid: Int = 0,
        var power: Int = 0,
        var nickname: String? = null,
        var avatar: String? = null
    ) : Serializable
}
