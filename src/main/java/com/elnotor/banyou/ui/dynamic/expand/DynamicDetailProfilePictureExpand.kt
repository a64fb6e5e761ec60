package com.elnotor.banyou.ui.dynamic.expand

import com.elnotor.banyou.R

/**
 * 更换头像的动态详情
 */
class DynamicDetailProfilePictureExpand : DynamicDetailImageExpand() {
    override val layoutId = R.layout.item_dynamic_gif_picture
    override val widthScale = 0.52
}
