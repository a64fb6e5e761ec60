package com.elnotor.banyou.ui.fragment

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.VideoInfo
import com.star.baselibrary.entity.BaseResponse

/** 喜欢: the videos the user liked (A:getLikeList). */
class LikeVideoFragment : UserVideoListFragment() {
    companion object {
        @JvmStatic
        fun newInstance(from: Int, userId: String?, isUserCenter: Boolean) = LikeVideoFragment().withUser(userId)
    }

    override fun load(userId: String, offset: Int, observer: NetObserver<BaseResponse<List<VideoInfo>>>) =
        AppApiService.getInstance().getLikeList(mapOf<String, Any>("user_id" to userId, "offset" to offset), observer)
}
