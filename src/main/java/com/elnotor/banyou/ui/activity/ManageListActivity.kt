package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.bean.ManageListBean
import com.star.baselibrary.entity.BaseResponse

/** 房管: the room managers the anchor appointed (A:manageList). */
open class ManageListActivity : MsgListActivity<ManageListBean>() {
    override val pageTitle: Int get() = R.string.manage_list_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<ManageListBean>>>) =
        AppApiService.getInstance().manageList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: ManageListBean) = item.let { Row(it.avatar, it.nickname, null, null, it.user_id) }
}
