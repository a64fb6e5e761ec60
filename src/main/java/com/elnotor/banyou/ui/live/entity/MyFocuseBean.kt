package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

/** A page of myFocuse / myFriends / myFans: the users in [list]. */
data class MyFocuseBean(
    var list: MutableList<ListBean>? = null
) : Serializable {
    data class ListBean(
        var avatar: String? = null,
        var nickname: String? = null,
        var user_id: String? = null
    ) : Serializable
}
