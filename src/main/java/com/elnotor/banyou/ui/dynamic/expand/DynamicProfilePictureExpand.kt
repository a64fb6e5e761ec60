package com.elnotor.banyou.ui.dynamic.expand

/**
 * 更换头像的动态：单张方形大图
 */
class DynamicProfilePictureExpand : DynamicGifPictureExpand() {
    override val widthScale = 0.52
}
