/*
 * Handles a reply-to-user comment request. On subscription it shows the wait dialog on c. On
 * success it sets dynamicToUserComment to "success", and on error it toasts the server message or
 * an empty string. The dialog is dismissed after either outcome.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

/**
 * Passing a null context fails at construction through the non-null assertion.
 */
class DynamicToUserCommentObserver(val viewModel: DynamicViewModel,
                                    val c: Context,
                                    context: Context?, showLoading: Boolean) :NetObserver<BaseResponse<Any>>(context!!,showLoading){
    override fun disposable(disposable: Disposable?) {
        viewModel.showDialog("请稍后...",c)
    }

    override fun onSuccess(entity: BaseResponse<Any>?) {
        viewModel.dynamicToUserComment.value="success"
        viewModel.dismiss()
    }

    override fun onError(code: Int, msg: String?) {
        MyToast.show(c,msg?:"")
        viewModel.dismiss()
    }

}
