/*
 * Loads a live room's goods and the anchor's coupons page by page, exposing each growing list
 * through LiveData, and claims a coupon with a boolean callback. A refreshing goods load resets
 * both page counters and, once goods arrive, starts a refreshing coupon load. That coupon request
 * reuses the anchorId stored by the goods call. On a network error only a toast is shown and the
 * lists stay as they were.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.Good
import com.elnotor.banyou.utils.Constant
import com.bx.shopMall.model.GoodsCouponModel
import com.bx.shopMall.util.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable
import java.util.LinkedList

class LiveProductsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds goods across pages; allLiveData is set to this same list instance, so observers see it
     * changed in place.
     */
    val allList: MutableList<Good> by lazy { LinkedList<Good>() }
    val allLiveData: MutableLiveData<MutableList<Good>> by lazy { MutableLiveData<MutableList<Good>>() }
    /**
     * Next goods page to request; it starts at 1 and moves forward only when a response carries
     * data.
     */
    internal var page = 1
    /**
     * Set by getAllLiveGoods and read by getAllCoupon, so coupons follow the last anchor whose
     * goods were requested.
     */
    internal var anchorId = ""

    val allCouponList: MutableList<GoodsCouponModel.GoodsCouponDataModel> by lazy { LinkedList<GoodsCouponModel.GoodsCouponDataModel>() }
    val allCouponLiveData: MutableLiveData<MutableList<GoodsCouponModel.GoodsCouponDataModel>> by lazy { MutableLiveData<MutableList<GoodsCouponModel.GoodsCouponDataModel>>() }

    internal var couponPage = 1

    fun getAllLiveGoods(isRefresh: Boolean, roomId: String, anchorId: String) {
        this.anchorId = anchorId
        // A refresh resets both counters before the request; for example, after pages 1 and 2 have
        // loaded page is 3, and a refresh sends page 1.
        page = if (isRefresh) 1 else page
        couponPage = if (isRefresh) 1 else couponPage
        val map = mapOf(
                "page" to page,
                "pageSize" to Constant.pageSize,
                "room_id" to roomId,
                "anchor_id" to anchorId
        )
        AppApiService.getInstance()
                .getAllLiveGoods(map, object : NetObserver<BaseResponse<LinkedList<Good>>>(getApplication<Application>(), false) {
                    override fun onSuccess(entity: BaseResponse<LinkedList<Good>>?) {
                        // Clearing when page is 1 also covers a first load made without refresh.
                        if (isRefresh || page == 1) {
                            allList.clear()
                        }
                        entity?.data?.let {
                            allList.addAll(it)
                            page++
                        }
                        allLiveData.value = allList
                        // Coupons reload only after a refresh succeeds; loading more goods does
                        // not fetch coupons.
                        if (isRefresh) getAllCoupon(true)
                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(context, msg ?: "")
                    }

                    override fun disposable(disposable: Disposable?) {
                    }
                })
    }

    fun getAllCoupon(isRefresh: Boolean) {
        val map = mapOf(
                "page" to couponPage,
                "page_size" to Constant.pageSize,
                "anchor_id" to anchorId
        )
        AppApiService.getInstance().getLiveCoupon(map, object : NetObserver<BaseResponse<GoodsCouponModel>>(getApplication<Application>(), false) {
            override fun onSuccess(entity: BaseResponse<GoodsCouponModel>?) {
                // Without refresh, the new coupons are appended after the earlier pages.
                if (isRefresh) allCouponList.clear()
                entity?.data?.let {
                    couponPage++
                    allCouponList.addAll(it.list)
                }
                allCouponLiveData.value = allCouponList
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {
            }
        })
    }

    fun getCoupons(couponTypeId: Int?, callBack: (Boolean) -> Unit) {
        // callBack runs only when the request succeeds; on error only a toast appears.
        val map = mapOf("coupon_type_id" to couponTypeId)
        AppApiService.getInstance().getCoupons(map, object : NetObserver<BaseResponse<Any>>(getApplication<Application>(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                // The server reports success with a data value of 1
                callBack(entity?.data == 1)
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {
            }
        })
    }
}
