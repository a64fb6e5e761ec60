package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class TwoArraysBean(
    var list: MutableList<ListDTO> = mutableListOf(),
    var tagId: String = ""
) : Serializable {
    class ListDTO : Serializable
}
