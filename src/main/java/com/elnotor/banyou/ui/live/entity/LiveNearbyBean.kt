package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class LiveNearbyBean(
    var cover_url: String = "",
    var pull: String = "",
    var itemViewType: Int = 0
) : Serializable
