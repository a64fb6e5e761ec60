package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class MemberBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    data class DataBean(
        var uid: Int = 0
    ) : Serializable
}
