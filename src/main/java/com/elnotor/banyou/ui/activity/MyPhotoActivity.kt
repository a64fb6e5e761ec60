package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.UserAlbumBean
import com.star.baselibrary.entity.BaseResponse

/** 我的相册: the user's album pictures (A:getUserAlbumList). */
class MyPhotoActivity : MsgListActivity<UserAlbumBean>() {
    override val pageTitle: Int get() = R.string.photo_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<UserAlbumBean>>>) =
        AppApiService.getInstance().getUserAlbumList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: UserAlbumBean) = item.let { Row(it.image, null, null, it.create_time) }
}
