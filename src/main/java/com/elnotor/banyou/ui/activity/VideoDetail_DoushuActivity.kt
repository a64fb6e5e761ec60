package com.elnotor.banyou.ui.activity

import android.os.Bundle
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/** A video by "video_id" (message lists): loads it (A:getVideoDetailActivity) and plays it. */
class VideoDetail_DoushuActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppApiService.getInstance().getVideoDetailActivity(mapOf<String, Any>("id" to (intent.extras?.get("video_id")?.toString() ?: "")),
            object : NetObserver<BaseResponse<VideoInfo>>(this, true) {
                override fun disposable(d: Disposable) = addCompositeDisposable(d)

                override fun onSuccess(response: BaseResponse<VideoInfo>) {
                    response.data?.let { VideoListScrollActivity.open(this@VideoDetail_DoushuActivity, listOf(it), 0) }
                    finish()
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(this@VideoDetail_DoushuActivity, msg)
                    finish()
                }
            })
    }
}
