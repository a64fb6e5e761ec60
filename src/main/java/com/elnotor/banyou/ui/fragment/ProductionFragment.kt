package com.elnotor.banyou.ui.fragment

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.VideoInfo
import com.star.baselibrary.entity.BaseResponse

/** 作品: the videos the user published (A:getUserVideo). */
class ProductionFragment : UserVideoListFragment() {
    companion object {
        @JvmStatic
        fun newInstance(from: Int, userId: String?, isUserCenter: Boolean) = ProductionFragment().withUser(userId)
    }

    override fun load(userId: String, offset: Int, observer: NetObserver<BaseResponse<List<VideoInfo>>>) =
        AppApiService.getInstance().getUserVideo(mapOf<String, Any>("user_id" to userId, "offset" to offset), observer)
}
