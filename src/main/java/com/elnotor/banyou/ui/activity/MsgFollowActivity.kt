package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.FollowResponse
import com.star.baselibrary.entity.BaseResponse

/** 消息: A:msgFollowGetList. */
class MsgFollowActivity : MsgListActivity<FollowResponse>() {
    override val pageTitle: Int get() = R.string.msg_follow_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<FollowResponse>>>) =
        AppApiService.getInstance().msgFollowGetList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: FollowResponse) = item.let { Row(it.avatar, it.nickname, it.content, it.create_time, it.user_id) }
}
