/*
 * Loads a shop's store information into observable live data and sends edited store details back
 * to the server, both through AppApiService with NetObserver callbacks. Loading posts the response
 * data to liveData for observers. Saving shows a waiting dialog from the subscription callback,
 * then dismisses it on either outcome, and on success also toasts the server message and closes
 * the given activity.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.util.Log
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.GoodsStoreBean
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils
import io.reactivex.disposables.Disposable

class GoodsStoreManageViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Created on first access; it holds whatever the last load returned.
     */
    val liveData: MutableLiveData<GoodsStoreBean> by lazy {
        MutableLiveData<GoodsStoreBean>()
    }
    fun getStoreData(shopId:Int){
        val map = mapOf("shop_id" to shopId)
        AppApiService.getInstance().getStoreInformation(map,object : NetObserver<BaseResponse<GoodsStoreBean>>(application,false) {
            override fun disposable(disposable: Disposable?) {
            }

            override fun onSuccess(entity: BaseResponse<GoodsStoreBean>?) {
                Log.d("小店信息===",GsonUtils.toJson(entity?.data))
                // A response with null data is posted as null, so observers must handle null.
                liveData.value = entity?.data
            }

            override fun onError(code: Int, msg: String?) {
                // A null message falls back to an empty toast.
                MyToast.show(application,msg?:"")
            }

        })
    }


    /**
     * Uploads the store's background image, title and description; the activity is closed on success.
     */
    fun saveStoreInformation(bgImg:String, title:String,desc:String, context: Activity?){
        val map = mapOf("title" to title, "desc" to desc, "bg_img" to bgImg)
        AppApiService.getInstance().updatedStoreInformation(map,
            object  : NetObserver<BaseResponse<Any>>(application,false) {
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...",context)
            }
            override fun onSuccess(entity: BaseResponse<Any>?) {
                Log.d("上传小店信息===",GsonUtils.toJson(entity?.data))
                dismiss()
                MyToast.show(application,entity?.msg?:"")
                // With a null activity the dialog is still dismissed but nothing is closed.
                context?.finish()
            }
            override fun onError(code: Int, msg: String?) {
                // On failure only the dialog is closed; no message is shown and the activity stays
                // open.
                dismiss()
            }
        })
    }
}
