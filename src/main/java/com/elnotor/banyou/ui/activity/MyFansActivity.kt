package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.FansResponse
import com.star.baselibrary.entity.BaseResponse

/** 我的粉丝 of the "user_id" extra (A:fansList); a tap opens the fan's page. */
class MyFansActivity : MsgListActivity<FansResponse>() {
    override val pageTitle: Int get() = R.string.fans_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<FansResponse>>>) =
        AppApiService.getInstance().fansList(mapOf<String, Any>("offset" to offset, "user_id" to (intent.getStringExtra("user_id") ?: "")), observer)

    override fun row(item: FansResponse) = item.let { Row(it.avatar, it.nickname, it.sign, null, it.user_id) }
}
