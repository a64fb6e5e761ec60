package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.bean.GuardListBean
import com.star.baselibrary.entity.BaseResponse

/** 我的守护: the user's guards (A:guardList). */
class MyGuardActivity : MsgListActivity<GuardListBean>() {
    override val pageTitle: Int get() = R.string.guard_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<GuardListBean>>>) =
        AppApiService.getInstance().guardList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: GuardListBean) = item.let { Row(it.avatar, it.nickname, it.expire_time, null, it.user_id) }
}
