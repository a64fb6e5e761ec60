package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail

/** Detail page: a long picture (render_type 10), tap to see it whole. */
class DynamicDetailLongPictureExpand : DynamicDetailPostExpand(R.layout.item_dynamic_long_picture) {
    override fun bindContent(view: View, s: Msgdetail?) = bindFirstPicture(view, s, 0.52)
}
