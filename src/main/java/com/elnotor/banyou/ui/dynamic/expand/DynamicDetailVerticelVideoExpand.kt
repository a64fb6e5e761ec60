package com.elnotor.banyou.ui.dynamic.expand

import android.view.View

/**
 * 竖视频动态详情：宽为屏宽的 0.6，高为宽的 4/3
 */
open class DynamicDetailVerticelVideoExpand : DynamicDetailHorizontalVideoExpand() {
    open val widthScale = 0.6
    override val heightRatio = 4 / 3.0

    override fun videoWidth(screenWidth: Int, view: View): Int = (screenWidth * widthScale).toInt()
}
