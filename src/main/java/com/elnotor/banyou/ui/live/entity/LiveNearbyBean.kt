package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class LiveNearbyBean(
    var cover_url: String = "",
    var pull: String = "",
    var itemViewType: Int = 0
) : Serializable {
    var title: String? = null
    var nickname: String? = null
    var distance: String? = null
    var jump: String? = null
    var audience: Int? = null
}
