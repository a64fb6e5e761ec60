package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.MyFollowResponse
import com.star.baselibrary.entity.BaseResponse

/** 关注: whom the "user_id" extra's user follows (A:followList); a tap opens that user's page. */
open class MyFollowActivity : MsgListActivity<MyFollowResponse.ListBean>() {
    override val pageTitle: Int get() = R.string.follow_title

    protected open val userId: String get() = intent.getStringExtra("user_id") ?: ""

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<MyFollowResponse.ListBean>>>) =
        AppApiService.getInstance().followList(mapOf<String, Any>("offset" to offset, "user_id" to userId), observer)

    override fun row(item: MyFollowResponse.ListBean) = item.let { Row(it.avatar, it.nickname, it.sign, null, it.user_id) }
}
