package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.RepeatClickUtil

/**
 * 直播动态详情：直播中点击回调 "DYNAMIC_LIVE"（房间 id），由页面检查房间状态后进入
 */
class DynamicDetailLiveExpand : DynamicDetailTKLiveExpand() {

    override fun bindContent(view: View, s: Msgdetail?) {
        super.bindContent(view, s)
        showLiveState()
        view.findViewById<View>(R.id.img_goods_bg).setOnClickListener {
            val live = t?.systemplus
            if (live != null && live.islive == "1" && RepeatClickUtil.isFastClick()) callBack?.invoke("DYNAMIC_LIVE", live.id)
        }
    }

    private fun showLiveState() {
        view?.findViewById<TextView>(R.id.tv_money_label)?.text = if (t?.systemplus?.islive == "1") "直播中" else "直播已结束"
    }

    override fun updateLiveStats(roomId: Int) {
        val live = t?.systemplus ?: return
        if (live.id != roomId) return
        live.islive = "0"
        showLiveState()
    }
}
