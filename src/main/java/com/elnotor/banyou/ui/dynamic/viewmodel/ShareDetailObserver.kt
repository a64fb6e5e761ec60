/*
 * Passes the share detail from the response straight to the callback, which receives null when the
 * response or its data is missing. Errors show the message as a toast, or an empty one when msg is
 * null.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

class ShareDetailObserver(
    private val viewModel: DynamicViewModel, private val callBack: (ShareResponse?) -> Unit,
    context: Context, shouldShowLoading: Boolean
) : NetObserver<BaseResponse<ShareResponse>>(context, shouldShowLoading) {
    override fun onSuccess(entity: BaseResponse<ShareResponse>?) {
        callBack(entity?.data)
    }

    override fun disposable(disposable: Disposable?) {
    }

    override fun onError(code: Int, msg: String?) {
        MyToast.show(context, msg ?: "")
    }
}
