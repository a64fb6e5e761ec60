package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class AddPictureBean(
    var lists: MutableList<String> = mutableListOf(),
    var twoList: MutableList<TwoArraysBean> = mutableListOf()
) : Serializable
