package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class BeautyParams(
    @JvmField var mBeautyProgress: Int = 0,
    @JvmField var mRuddyProgress: Int = 0,
    @JvmField var mWhiteProgress: Int = 0,
    @JvmField var mFilterIdx: Int = 0,
    @JvmField var mFilterMixLevel: Float = 0f
) : Serializable
