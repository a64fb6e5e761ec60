/*
 * Tracks a delete request for an evaluation entry. On subscription it opens the view model's wait
 * dialog on c. On success it publishes the entry's position to evaluateDelLiveData. Success and
 * error both dismiss the dialog.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context

import com.elnotor.banyou.api.NetObserver
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

class EvaluateDelObserver(val viewModel: DynamicViewModel,
                          val c:Context,
                          val position:Int,
                          context: Context,
                          showLoading:Boolean) :NetObserver<BaseResponse<Any>>(context,showLoading){
    override fun disposable(disposable: Disposable?) {
        viewModel.showDialog("请稍后...",c)
    }

    override fun onSuccess(entity: BaseResponse<Any>?) {
        viewModel.evaluateDelLiveData.value=position
        viewModel.dismiss()
    }

    /**
     * No message is shown on failure.
     */
    override fun onError(code: Int, msg: String?) {
        viewModel.dismiss()
    }

}
