package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.CommentListResponse
import com.star.baselibrary.entity.BaseResponse

/** 消息: A:msgGetList (cat_type like). */
class MsgLikeActivity : MsgListActivity<CommentListResponse>() {
    override val pageTitle: Int get() = R.string.msg_like_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<CommentListResponse>>>) =
        AppApiService.getInstance().msgGetList(mapOf<String, Any>("offset" to offset, "cat_type" to "like"), observer)

    override fun row(item: CommentListResponse) = item.let { Row(it.avatar, it.nickname, it.content, it.create_time, it.send_uid) }
}
