/*
 * Drives a payment and shop-status screen through server calls whose results reach the UI through
 * LiveData. getPayData fetches the pending order, then pay sends its order number, order type and
 * the chosen method to either the Alipay or the WeChat unified-order endpoint. The Alipay result
 * is posted to mAliPayLiveData, while the WeChat result goes straight to WXPayUtils. getStats and
 * getShopType are independent queries that post to mLiveDataStats and userShopTypeData. Each
 * payment request shows a wait dialog when it is subscribed and dismisses it on success or error.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.AliPayResponse
import com.elnotor.banyou.entity.response.WxPayResponse
import com.bx.shopMall.pay.WXPayUtils
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.ApplyStoreBean
import com.elnotor.banyou.ui.live.entity.PayOrderDataBean
import com.elnotor.banyou.ui.live.entity.ResultBean
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

class AuditPaymentViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Receives third_data from the Alipay order response. It is set to null, and still posted,
     * when the response or its data is missing.
     */
    val mAliPayLiveData : MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Filled by getStats with the taoke_shop value and the server msg, wrapped in a ResultBean.
     */
    val  mLiveDataStats : MutableLiveData<ResultBean> by lazy {
        MutableLiveData<ResultBean>()
    }

    /**
     * Holds the "stats" and "msg" values of the shop type check
     */
    val userShopTypeData : MutableLiveData<Map<String,String?>> by lazy { MutableLiveData<Map<String,String?>>() }

    /**
     * 核实订单
     */
    fun getPayData(payType: String,context: Context) {
        AppApiService.getInstance()
                .getPayInformation(object : NetObserver<BaseResponse<PayOrderDataBean>>(getApplication(),false){
                    // Runs on subscription, so the dialog is up before the response arrives. Both
                    // onSuccess and onError dismiss it, and the context is used only for this
                    // dialog.
                    override fun disposable(disposable: Disposable?) {
                        showDialog("请稍后...",context)
                    }

                    override fun onSuccess(entity: BaseResponse<PayOrderDataBean>) {
                        Log.d("支付信息===", GsonUtils.toJson(entity.data))
                        dismiss()
                        // A missing order body ends the flow with a toast, and no payment request
                        // is made.
                        if(entity.data!=null) {
                            pay(entity.data!!,payType,context)
                        } else {
                            MyToast.show(getApplication(),"订单创建失败")
                        }

                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(getApplication(),msg?: "")
                        dismiss()
                    }

                })
    }

    /**
     * Only the exact string "alipay_app" takes the Alipay branch. Any other payType, including an
     * empty one, goes to unifiedorderWx with the same three-entry map.
     */
    private fun pay(data : PayOrderDataBean,payType: String,context: Context) {
        val map = mapOf(Pair("order_no",data.order_no),
                Pair("order_type",data.order_type),
                Pair("pay_method",payType))
        if("alipay_app" == payType) {
            AppApiService.getInstance()
                    .unifiedorderAli(map,object : NetObserver<BaseResponse<AliPayResponse>>(getApplication(),false){
                        override fun disposable(disposable: Disposable) {
                            // The dialog from getPayData was dismissed before pay was called, so
                            // this opens a new one for the second request.
                            showDialog("请稍后...",context)
                        }

                        override fun onError(code: Int, msg: String) {
                            MyToast.show(getApplication(),msg)
                            dismiss()
                        }

                        override fun onSuccess(entity: BaseResponse<AliPayResponse>?) {
                            // Null if the response, its data or third_data is absent.
                            val payString = entity?.data?.third_data
                            mAliPayLiveData.value = payString
                            dismiss()
                        }

                    })
        } else {
            AppApiService.getInstance()
                    .unifiedorderWx(map, object : NetObserver<BaseResponse<WxPayResponse>>(getApplication(),false){
                        override fun disposable(disposable: Disposable) {
                            showDialog("请稍后...",context)
                        }

                        override fun onError(code: Int, msg: String) {
                            MyToast.show(getApplication(),msg)
                            dismiss()
                        }

                        override fun onSuccess(entity: BaseResponse<WxPayResponse>?) {
                            // Every field is read through safe calls, so a missing payload passes
                            // nulls to the setters instead of throwing here.
                            val wxPayUtils = WXPayUtils.WXPayBuilder()
                                    .setAppId(entity?.data?.third_data?.appid)
                                    .setNonceStr(entity?.data?.third_data?.noncestr)
                                    .setPackageValue(entity?.data?.third_data?.packageX)
                                    .setPartnerId(entity?.data?.third_data?.partnerid)
                                    .setPrepayId(entity?.data?.third_data?.prepayid)
                                    .setSign(entity?.data?.third_data?.sign)
                                    .setTimeStamp(entity?.data?.third_data?.timestamp)
                                    .build()
                            // This branch posts nothing to LiveData. The payment is handed to
                            // WXPayUtils together with the app id.
                            wxPayUtils.toWXPayNotSign(getApplication(),entity?.data?.third_data?.appid)
                            dismiss()
                        }

                    })
        }

    }

    /**
     * Runs without a dialog. On success it also stores shop_id in the application singleton. When
     * the response or its data is missing, that id falls back to 0, which overwrites any earlier
     * value.
     */
    fun getStats() {
        AppApiService.getInstance()
                .getApplyStats(object : NetObserver<BaseResponse<ApplyStoreBean>>(getApplication(),false){
                    override fun disposable(disposable: Disposable?) {
                    }

                    override fun onSuccess(entity: BaseResponse<ApplyStoreBean>?) {
                        val resultBean = ResultBean()
                        resultBean.shop = entity?.data?.taoke_shop
                        resultBean.msg = entity?.msg
                        mLiveDataStats.value = resultBean
                        val shopId = entity?.data?.shop_id ?: 0
                        MyApplication.getInstance().setShopId(shopId)
                    }

                    // On failure neither mLiveDataStats nor the stored shop id changes; only a
                    // toast is shown.
                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(getApplication(),msg?: "")
                    }

                })
    }


    fun getShopType()  {
        AppApiService.getInstance()
                .applyH5Check(object : NetObserver<BaseResponse<String>>(getApplication(),false){
                    override fun disposable(disposable: Disposable?) {

                    }

                    // Builds a two-key map: "stats" comes from data, and "msg" comes from the
                    // response's message field, not from msg as in getStats.
                    override fun onSuccess(entity: BaseResponse<String>?) {
                        val map = mapOf(Pair<String,String?>("stats",entity?.data),
                                Pair("msg",entity?.message))
                        userShopTypeData.value = map
                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(context,msg)
                        // Posting null rather than a map lets observers tell a failed request
                        // apart from a response whose values are null.
                        userShopTypeData.value = null
                    }

                })
    }

}
