/*
 * Wraps a send request in a progress dialog. cx goes to NetObserver, while context is used by
 * viewModel.showDialog, which disposable calls, and both outcomes dismiss that dialog.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context

import com.elnotor.banyou.api.NetObserver
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

class SendWhisperObserver(
    private val viewModel: DynamicViewModel,
    private val context: Context,
    cx: Context,
    showLoading: Boolean
) :
    NetObserver<BaseResponse<Any>>(cx, showLoading) {
    override fun disposable(disposable: Disposable?) {
        viewModel.showDialog("请稍后...", context)
    }

    /**
     * Only success publishes a fixed message to sendWhisperLiveData, and onError leaves it
     * untouched.
     */
    override fun onSuccess(entity: BaseResponse<Any>?) {
        viewModel.sendWhisperLiveData.value = "发布成功"
        viewModel.dismiss()
    }

    override fun onError(code: Int, msg: String?) {
        viewModel.dismiss()
    }
}
