package com.elnotor.banyou.ui.dynamic.expand

/** Detail page: a small portrait video (render_type 20). */
class DynamicDetailSmallVerticelVideoExpand : DynamicDetailVerticelVideoExpand() {
    override val widthFactor = 0.4
}
