package com.elnotor.banyou.ui.dynamic.expand

import com.elnotor.banyou.R

/**
 * 单图动态详情
 */
class DynamicDetailSinglePictureExpand : DynamicDetailImageExpand() {
    override val layoutId = R.layout.item_dynamic_single_picture
    override val widthScale = 0.52
}
