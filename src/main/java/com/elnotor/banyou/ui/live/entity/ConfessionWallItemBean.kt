package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class ConfessionWallItemBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    class DataBean : Serializable
}
