/*
 * Reacts to a delete-post request. On success it shows a toast and publishes the position to the
 * view model's delDynamic LiveData. It then posts a DEL_DYNAMIC event on the default EventBus
 * carrying the position, index and id. When the supplied context c is the detail screen, that
 * screen is then finished. On error a toast shows the server message or a default text.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.os.Bundle

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class DelDynamicObserver(val viewModel: DynamicViewModel,
                         val pos:Int,
                         val index:Int,
                         val id:Int,
                         val c:Context,
                         context: Context,
                         showLoading:Boolean) :NetObserver<BaseResponse<Any>>(context,showLoading){
    override fun onSuccess(entity: BaseResponse<Any>?) {
        MyToast.show(context,"删除成功")
        // The position is sent as text, so a position of 3 arrives as "3".
        viewModel.delDynamic.value=pos.toString()
        val massageEvent=MassageEvent<Any>()
        massageEvent.data=Bundle().apply {
            // These keys, p, i and id, are the same ones FollowCircleObserver puts in its event.
            putInt("p",pos)
            putInt("i",index)
            putInt("id",id)
        }
        massageEvent.msg=massageEvent.DEL_DYNAMIC
        EventBus.getDefault().post(massageEvent)
        // The check is on c, not the base context, so only a caller passing the detail activity
        // closes it.
        if(c is DynamicDetailActivity){
            AppManager.getInstance().finishActivity(DynamicDetailActivity::class.java)
        }
    }

    override fun disposable(disposable: Disposable?) {
    }

    override fun onError(code: Int, msg: String?) {
        MyToast.show(c,msg?:"删除失败")
    }
}
