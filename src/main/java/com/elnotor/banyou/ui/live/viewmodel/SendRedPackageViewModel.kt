/*
 * Sends a red package request and posts the outcome to sendRedPackageLiveData as the literal
 * string "success" or "false", which observers must compare against.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

class SendRedPackageViewModel(application: Application) : BaseViewModel(application) {

    val sendRedPackageLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * 发送红包
     */
    fun sendPackage(map: Map<String, Any>, c: Context) {
        AppApiService.getInstance().sendRedPackage(map, object : NetObserver<BaseResponse<Any>>(application, false) {

            override fun onSuccess(entity: BaseResponse<Any>?) {
                sendRedPackageLiveData.value="success"

                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                sendRedPackageLiveData.value="false"
                dismiss()
            }

            override fun disposable(disposable: Disposable?) {

                // This runs when the request subscribes, so the wait dialog shows first. Both
                // onSuccess and onError dismiss it, and c must still be able to host a dialog.
                showDialog("请稍后...", c)
            }

        })
    }
}
