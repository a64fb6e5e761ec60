package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail

/**
 * 纯文本动态详情
 */
class DynamicDetailTextExpand : DynamicDetailLayoutExpand() {
    override val layoutId = R.layout.item_dynamic_text

    override fun bindContent(view: View, s: Msgdetail?) {
    }
}
