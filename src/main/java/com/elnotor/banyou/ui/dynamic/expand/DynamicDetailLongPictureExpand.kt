package com.elnotor.banyou.ui.dynamic.expand

import com.elnotor.banyou.R

/**
 * 长图动态详情：竖向 3:4 展示长图顶部
 */
class DynamicDetailLongPictureExpand : DynamicDetailImageExpand() {
    override val layoutId = R.layout.item_dynamic_long_picture
    override val widthScale = 0.52
    override val heightRatio = 4 / 3.0
}
