package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class RepoetTypeBean(
    var child_name: String = "",
    var id: Int = 0,
    var isClick: Boolean = false
) : Serializable
