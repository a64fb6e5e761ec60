/*
 * Fetches one user's gift ranking from AppApiService and publishes the returned MyGiftRankBean
 * through giftRankLiveData; failures appear only as a toast.
 */
package com.elnotor.banyou.ui.set.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.set.entity.MyGiftRankBean
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

class MyGiftRankViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set only from successful responses; a null entity or null data leaves the previous value in
     * place.
     */
    val giftRankLiveData: MutableLiveData<MyGiftRankBean> by lazy { MutableLiveData<MyGiftRankBean>() }
    /**
     * 获取礼物榜
     */
    fun getGiftRank(userID: String) {
        val map = mapOf(Pair("user_id", userID))
        AppApiService.getInstance()
                .getMyGiftRank(map, object : NetObserver<BaseResponse<MyGiftRankBean>>(getApplication(), false) {
                    // Nothing happens in this hook, so unlike the youth-mode requests no waiting
                    // dialog is shown.
                    override fun disposable(disposable: Disposable?) {
                    }

                    override fun onSuccess(entity: BaseResponse<MyGiftRankBean>?) {
                        if (entity != null) {
                            entity.data?.let {
                                giftRankLiveData.value=it
                            }
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        // A null msg gives a toast with empty text.
                        MyToast.show(context,msg?:"")
                    }

                })
    }

}
