package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.NotifyResponse
import com.star.baselibrary.entity.BaseResponse

/** 消息: A:getSystemList. */
class MsgNotifyActivity : MsgListActivity<NotifyResponse>() {
    override val pageTitle: Int get() = R.string.msg_notify_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<NotifyResponse>>>) =
        AppApiService.getInstance().getSystemList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: NotifyResponse) = item.let { Row(null, it.title, it.content, it.create_time) }
}
