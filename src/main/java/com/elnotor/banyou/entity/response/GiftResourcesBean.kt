package com.elnotor.banyou.entity.response

import java.io.Serializable

data class GiftResourcesBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    data class DataBean(
        var file: String = "",
        var id: String = "",
        var size: String = ""
    ) : Serializable
}
