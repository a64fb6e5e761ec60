package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class AddPictureBean(
    var lists: MutableList<Any> = mutableListOf(),
    var twoList: MutableList<Any> = mutableListOf()
) : Serializable
