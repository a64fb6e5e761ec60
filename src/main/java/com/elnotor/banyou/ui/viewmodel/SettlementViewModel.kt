/*
 * Loads commission settlement data and settlement flow records through AppApiService and publishes
 * each result in its own LiveData for the UI to observe. Each fetch method starts one request. On
 * success its observer writes the value into the matching LiveData. On error it only shows a toast
 * and leaves that LiveData unchanged.
 */
package com.elnotor.banyou.ui.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.FlowAccountBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.other.entity.SettlementBean
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

/*
* 佣金结算数据
* */
class SettlementViewModel(application: Application) : BaseViewModel(application) {
    /*
    * 结算数据
    * */
    val settlementLiveData: MutableLiveData<SettlementBean> by lazy {
        // Created lazily on first access and reused afterwards, so the observing UI and the
        // success callback share one instance.
        MutableLiveData<SettlementBean>()
    }

    /*
    * 流水数据
    * */
    val flowAccountLiveData: MutableLiveData<FlowAccountBean> by lazy {
        MutableLiveData<FlowAccountBean>()
    }

    /*
    * 获取结算数据
    * */
    fun getSettlementData() {
        AppApiService.getInstance()
                .commissionData(object : NetObserver<BaseResponse<SettlementBean>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<SettlementBean>?) {
                        Log.e("佣金信息=====", GsonUtils.getInsatance().beanToJson(entity?.data))
                        // A response without data publishes null, so observers must handle a null
                        // settlement.
                        settlementLiveData.value = entity?.data
                    }

                    override fun onError(code: Int, msg: String?) {
                        // A null message is replaced with an empty string before the toast is
                        // shown.
                        MyToast.show(context, msg ?: "")
                    }

                    override fun disposable(disposable: Disposable?) {
                    }
                })
    }

    /*
    *获取结算流水
    * */
    fun getFlowAccount() {
        AppApiService.getInstance().getSettlementFlowAccount(null,
                object : NetObserver<FlowAccountBean>(getApplication(), false) {
                    // On error a toast is shown, and observers keep the last flow data they received.
                    override fun onSuccess(entity: FlowAccountBean) {
                        // The value is assigned directly, which LiveData only permits on the main
                        // thread.
                        flowAccountLiveData.value = entity
                    }

                    override fun disposable(disposable: Disposable) {

                    }

                    override fun onError(code: Int, msg: String) {
                        MyToast.show(context, msg)
                    }

                })
    }
}
