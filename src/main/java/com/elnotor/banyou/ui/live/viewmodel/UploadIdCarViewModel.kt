package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.thr.entity.UploadImgVideoBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

class UploadIdCarViewModel(application: Application):BaseViewModel(application) {

    /**
     * Starts at 0 so observers get a defined value before the certificate is clicked.
     */
    val mUploadMassageSuccess:MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply { value=0 }
    }

    /** Set from the server's answer to the ID card upload: 1 when it took the picture, else 0. */
    val mUploadIdCarImageSuccess:MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /** Uploads the ID card picture (A:evaluateimg, as the app uploads its pictures). */
    fun uploadIdCarImage(path: String) {
        val file = File(path)
        val parts = mapOf("file\"; filename=\"" + file.name to RequestBody.create(MediaType.parse("image/jpg"), file))
        AppApiService.getInstance().evaluateimg(parts, object : NetObserver<BaseResponse<UploadImgVideoBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<UploadImgVideoBean>?) {
                mUploadIdCarImageSuccess.value = 1
            }

            override fun onError(code: Int, msg: String?) {
                mUploadIdCarImageSuccess.value = 0
            }

            override fun disposable(disposable: Disposable?) {
            }
        })
    }

}
