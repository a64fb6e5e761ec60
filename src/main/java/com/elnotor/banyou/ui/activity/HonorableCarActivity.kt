package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.MyHonorableCarResponse
import com.star.baselibrary.entity.BaseResponse

/** 我的座驾: the user's cars (A:getUserProps). */
open class HonorableCarActivity : MsgListActivity<MyHonorableCarResponse>() {
    override val pageTitle: Int get() = R.string.car_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<MyHonorableCarResponse>>>) =
        AppApiService.getInstance().getUserProps(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: MyHonorableCarResponse) = item.let { Row(it.icon, it.name, it.expire_time, null) }
}
