package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.RewardMineBean
import com.star.baselibrary.entity.BaseResponse

/** 消息: A:getRewardMineList. */
class MsgRewardActivity : MsgListActivity<RewardMineBean>() {
    override val pageTitle: Int get() = R.string.msg_reward_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<RewardMineBean>>>) =
        AppApiService.getInstance().getRewardMineList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: RewardMineBean) = item.let { Row(it.avatar, it.nickname, it.content, it.create_time, it.user_id) }
}
