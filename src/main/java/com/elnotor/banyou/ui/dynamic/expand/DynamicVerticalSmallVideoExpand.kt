package com.elnotor.banyou.ui.dynamic.expand

/**
 * 小尺寸竖视频
 */
class DynamicVerticalSmallVideoExpand : DynamicVerticalVideoExpand() {
    override val widthScale = 0.4
}
