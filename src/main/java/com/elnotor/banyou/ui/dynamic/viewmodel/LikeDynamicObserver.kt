/*
 * Handles the response to a like request. A loading dialog opens when the subscription starts and
 * closes on success or on error. On success it posts a DYNAMIC_LIKE MassageEvent carrying the
 * position, index and post id, then sets likeDynamicLiveData to "sure".
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.os.Bundle

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.event.MassageEvent
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * 点赞
 */
class LikeDynamicObserver(private val viewModel:DynamicViewModel,
                          private val dialogContext: Context,
                          private val position: Int,
                          private val index: Int,private val map: Map<String, Any?>,context: Context, isToast: Boolean)  : NetObserver<BaseResponse<Any>>(context,isToast) {
    /**
     * The dialog is shown with dialogContext, not the context passed to NetObserver.
     */
    override fun disposable(disposable: Disposable?) {
        viewModel.showDialog("请稍后...", dialogContext)
    }

    override fun onSuccess(entity: BaseResponse<Any>?) {
        EventBus.getDefault().post(MassageEvent<Any>().apply {
            data = Bundle().apply {
                putInt("p", position)
                putInt("i", index)
                // If fcmid is missing or null, the id is 0. A value that is not an Int makes the
                // cast throw.
                putInt("id", this@LikeDynamicObserver.map["fcmid"] as Int? ?: 0)
            }
            msg = DYNAMIC_LIKE
        })
        viewModel.likeDynamicLiveData.value = "sure"
        viewModel.dismiss()
    }

    override fun onError(code: Int, msg: String?) {
        viewModel.dismiss()
    }
}
