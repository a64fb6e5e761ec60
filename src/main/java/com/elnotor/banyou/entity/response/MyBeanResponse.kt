package com.elnotor.banyou.entity.response

import java.io.Serializable

data class MyBeanResponse(
    var list: MutableList<ListBean> = mutableListOf()
) : Serializable {
    data class ListBean(
        var id: String = "",
        var isSeleted: Boolean = false
    ) : Serializable
}
