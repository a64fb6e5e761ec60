/*
 * Sends youth-mode open, close and check requests to AppApiService. Each one shows a waiting
 * dialog from its disposable hook, and dismisses it in both onSuccess and onError. All three set
 * openYouthLiveData to true on success, and closeYouthModel also reports the outcome through its
 * callback. Errors show the server message as a toast on the Context passed in.
 */
package com.elnotor.banyou.ui.set.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

class YouthModeViewModel(application: Application) : BaseViewModel(application) {
    val openYouthLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>()}

    /**
     * psw goes into the request map under the key password, and c is used for both the dialog and
     * the error toast.
     */
    fun openYouthModel(psw: String, c: Context) {
        val map = mapOf(Pair("password", psw))
        AppApiService.getInstance()
                .openYouthModel(map, object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
                    override fun disposable(disposable: Disposable?) {
                        showDialog("请稍后...", c)
                    }
                    override fun onSuccess(entity: BaseResponse<Any>?) {
                        openYouthLiveData.value=true
                        dismiss()
                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(c,msg?:"")
                        dismiss()
                    }

                })
    }

    /**
     * callBack gets true on success and false on error, and is called before the dialog is
     * dismissed.
     */
    fun closeYouthModel(psw: String, c: Context,callBack:(status:Boolean)->Unit) {
        val map = mapOf(Pair("password", psw))
        AppApiService.getInstance()
                .closeYouthModel(map, object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
                    override fun disposable(disposable: Disposable?) {
                        showDialog("请稍后...", c)
                    }

                    override fun onSuccess(entity: BaseResponse<Any>?) {
                        callBack.invoke(true)
                        openYouthLiveData.value=true
                        dismiss()
                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(c,msg?:"")
                        callBack.invoke(false)
                        dismiss()
                    }

                })
    }

    /**
     * The caller supplies the whole request map here, while the open and close methods build
     * theirs from a password.
     */
    fun checkYouthModel(map: Map<String, Any>, c: Context) {
        AppApiService.getInstance()
                .checkYouthModel(map, object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
                    override fun disposable(disposable: Disposable?) {
                        showDialog("请稍后...", c)
                    }

                    override fun onSuccess(entity: BaseResponse<Any>?) {
                        openYouthLiveData.value=true
                        dismiss()
                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(c,msg?:"")
                        dismiss()
                    }

                })
    }
}
