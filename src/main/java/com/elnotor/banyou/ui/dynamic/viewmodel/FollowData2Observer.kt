/*
 * Handles the reply to a follow request. On success it clears the given view's animation two
 * seconds later and publishes the response data through updateFollowLiveData. On error it clears
 * the animation at once.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.os.Handler
import android.view.View

import com.elnotor.banyou.api.NetObserver
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

class FollowData2Observer(
    private val viewModel: DynamicViewModel,
    private val view: View?,
    context: Context,
    showLoading: Boolean
) : NetObserver<BaseResponse<*>>(context, showLoading) {

    override fun onSuccess(entity: BaseResponse<*>?) {
        view?.let {
            Handler().postDelayed({ it.clearAnimation() }, 2000)
        }
        // The runtime cast checks only that data is a List or null, not its elements.
        @Suppress("UNCHECKED_CAST")
        viewModel.updateFollowLiveData.value = entity?.data as List<Nothing>?
    }

    override fun disposable(disposable: Disposable) {
    }

    override fun onError(code: Int, msg: String) {
        view?.clearAnimation()
    }

}
