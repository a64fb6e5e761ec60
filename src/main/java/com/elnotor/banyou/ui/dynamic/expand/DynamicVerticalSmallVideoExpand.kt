package com.elnotor.banyou.ui.dynamic.expand

/** 小视频 (render_type 20): as [DynamicVerticalVideoExpand], a smaller portrait. */
class DynamicVerticalSmallVideoExpand : DynamicVerticalVideoExpand() {
    override val widthFactor = 0.4
}
