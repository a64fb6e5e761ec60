package com.elnotor.banyou.viewModel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.BeautyBean
import io.reactivex.disposables.Disposable

/**
 * Which beauty engine the camera screens use (A:beautyStats): "0" the pusher's own filter,
 * "1" Kingsoft, "2" FaceUnity. [start] posts it to [mLiveData]; on failure "0".
 */
class BeautyViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val mLiveData = MutableLiveData<String>()

    fun start() {
        AppApiService.getInstance().beautyStats(object : NetObserver<BeautyBean>(getApplication(), false) {
            override fun disposable(d: Disposable) {}

            override fun onSuccess(bean: BeautyBean) {
                val data = bean.data
                mLiveData.value = if (data is Number) data.toInt().toString() else data?.toString() ?: "0"
            }

            override fun onError(code: Int, msg: String?) {
                mLiveData.value = "0"
            }
        })
    }
}
