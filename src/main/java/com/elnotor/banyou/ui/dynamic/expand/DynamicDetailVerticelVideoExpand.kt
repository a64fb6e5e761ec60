package com.elnotor.banyou.ui.dynamic.expand

/** Detail page: a portrait video (render_type 3). */
open class DynamicDetailVerticelVideoExpand : DynamicDetailHorizontalVideoExpand() {
    override val widthFactor = 0.52
    override val heightRatio = 4.0 / 3
}
