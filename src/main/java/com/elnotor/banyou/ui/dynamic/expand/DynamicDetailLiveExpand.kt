package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail

/**
 * Detail page: a live room the user is in (render_type 12); a tap asks the page to check and enter
 * the room ("DYNAMIC_LIVE" with the room id).
 */
class DynamicDetailLiveExpand : DynamicDetailTKLiveExpand() {
    override fun open(view: View, s: Msgdetail?) {
        s?.systemplus?.id?.let { callBack?.invoke("DYNAMIC_LIVE", it) }
    }
}
