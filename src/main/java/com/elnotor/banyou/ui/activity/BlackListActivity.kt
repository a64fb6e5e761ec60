package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.bean.BlacklistBean
import com.star.baselibrary.entity.BaseResponse

/** 黑名单: blocked users; a tap opens the user's page, where the block is lifted (A:getBlacklist). */
class BlackListActivity : MsgListActivity<BlacklistBean>() {
    override val pageTitle: Int get() = R.string.black_list_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<BlacklistBean>>>) =
        AppApiService.getInstance().getBlacklist(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: BlacklistBean) = item.let { Row(it.avatar, it.nickname, null, null, it.user_id) }
}
