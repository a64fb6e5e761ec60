package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class ResourcesBean(
    @get:JvmName("getmMaxNumber") @set:JvmName("setmMaxNumber") var mMaxNumber: Int = 0,
    var isNeedCamera: Boolean = false,
    var isNeedImagePager: Boolean = false,
    var isTakenAutoSelected: Boolean = false
) : Serializable
