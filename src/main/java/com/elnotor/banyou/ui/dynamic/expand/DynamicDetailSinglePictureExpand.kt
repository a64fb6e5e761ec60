package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail

/** Detail page: one picture (render_type 0), tap to enlarge. */
class DynamicDetailSinglePictureExpand : DynamicDetailPostExpand(R.layout.item_dynamic_single_picture) {
    override fun bindContent(view: View, s: Msgdetail?) = bindFirstPicture(view, s, 0.52)
}
