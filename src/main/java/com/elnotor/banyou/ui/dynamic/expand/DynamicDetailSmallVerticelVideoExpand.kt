package com.elnotor.banyou.ui.dynamic.expand

/**
 * 小尺寸竖视频动态详情
 */
class DynamicDetailSmallVerticelVideoExpand : DynamicDetailVerticelVideoExpand() {
    override val widthScale = 0.45
}
