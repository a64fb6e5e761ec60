package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail

/** Detail page: a new profile picture (render_type 5). */
class DynamicDetailProfilePictureExpand : DynamicDetailPostExpand(R.layout.item_dynamic_single_picture) {
    override fun bindContent(view: View, s: Msgdetail?) = bindFirstPicture(view, s, 0.52)
}
