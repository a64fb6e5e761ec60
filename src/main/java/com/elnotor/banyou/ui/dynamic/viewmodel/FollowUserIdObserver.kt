/*
 * Handles a follow-user request. On success it pairs the current value of the shared position
 * reference with the returned status in a FollowBean and sets it on userSearchFollowLiveData. A
 * null body or null data publishes nothing. On error it toasts the server message.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.bean.LiveSetBean
import com.elnotor.banyou.ui.dynamic.entity.FollowBean
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class FollowUserIdObserver(val viewModel: DynamicViewModel,
                           val position:Ref.IntRef,
                           context: Context?,
                           showLoading:Boolean) :NetObserver<BaseResponse<LiveSetBean>>(context!!,showLoading){
    override fun disposable(disposable: Disposable) {

    }

    override fun onSuccess(entity: BaseResponse<LiveSetBean>?) {
        entity?.data?.let {
            // The IntRef is read here, at completion, so the value it holds at that moment is what
            // gets reported, not the value at subscription.
            val followBean=FollowBean(position.element,it.status)
            viewModel.userSearchFollowLiveData.value=followBean
        }
    }

    override fun onError(code: Int, msg: String?) {
        MyToast.show(context,msg?:"")
    }
}
