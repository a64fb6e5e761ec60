/*
 * Handles a follow-circle request. On success it sets dynamicCircleHeadFollowComment to "Y". It
 * then posts a FOLLOW_CIRCLE event on the default EventBus whose Bundle carries the position,
 * index and circle id. On error it toasts the server message or an empty string. Subscription does
 * nothing here, unlike the comment observers, which open a dialog.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.os.Bundle

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class FollowCircleObserver(val viewModel: DynamicViewModel,
                           val position:Int,
                           val index:Int,
                           val circleId:Int,
                           context: Context,
                           showLoading:Boolean) :NetObserver<BaseResponse<Any>>(context,showLoading){
    override fun onSuccess(entity: BaseResponse<Any>?) {
        viewModel.dynamicCircleHeadFollowComment.value="Y"
        val massageEvent=MassageEvent<Any>()
        // The keys p, i and id match those DelDynamicObserver uses for its event.
        val b=Bundle()
        b.putInt("p",position)
        b.putInt("i",index)
        b.putInt("id",circleId)
        massageEvent.data=b
        massageEvent.msg=massageEvent.FOLLOW_CIRCLE
        EventBus.getDefault().post(massageEvent)
    }

    override fun disposable(disposable: Disposable?) {
    }

    override fun onError(code: Int, msg: String?) {
        MyToast.show(context,msg?:"")
    }
}
