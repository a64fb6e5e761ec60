/*
 * Loads a product's detail, a paged list of related recommendations, and a shop-specific purchase
 * link, and publishes each result through its own LiveData. Callers set id, type, isAnchorType and
 * mContext, then invoke the function-typed properties. Each one builds a parameter map, calls the
 * AppApiService singleton with a NetObserver, and writes to LiveData on success or failure.
 * allList and page persist across getData calls. goodsDetailHeadLiveData is shared by both detail
 * loaders, and goodsChainTransferLiveData by all three link converters.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Handler
import android.util.Log
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.AnchorGoodsDetailBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.google.gson.internal.LinkedTreeMap
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils
import io.reactivex.disposables.Disposable
import java.util.LinkedList

class LiveProductDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Accumulates every loaded page. The same instance is emitted each time, so observers receive
     * one list reference that is mutated in place.
     */
    internal val allList by lazy { LinkedList<VideoInfo>() }

    val allLiveData by lazy { MutableLiveData<LinkedList<VideoInfo>>() }

    val goodsDetailHeadLiveData by lazy { MutableLiveData<AnchorGoodsDetailBean>() }

    val goodsChainTransferLiveData by lazy { MutableLiveData<String>() }

    /**
     * The next page to request. It advances only when a non-empty page arrives, so an empty result
     * repeats the same page on the next call.
     */
    private var page = 1

    /**
     * id, type and isAnchorType are read only when getGoodsDetail or getEcommerecGoods runs, so
     * set them before calling. The type parameter of getGoodsChainTransfer shadows this field.
     */
    var id = ""
    var type = "0"
    var isAnchorType = "1"
    /**
     * Used only by the link converters to show the progress dialog. When it is null no dialog
     * appears, but dismiss is still called.
     */
    var mContext: Context? = null


    /**
     * 获取相关推荐商品数据
     */
    val getData: (Boolean, Int?) -> Unit = { isRefresh, integer ->
        var requestPage = page
        if (isRefresh) {
            // A refresh always asks for page 1; the counter is reset only when it succeeds.
            requestPage = 1
        }
        val map = mapOf(
            "page" to requestPage,
            "pageSize" to Constant.pageSize,
            "cateId" to integer,
            "goodsType" to "0"
        )

        AppApiService.getInstance().getGoodsDetailRecommend(
            map,
            object : NetObserver<BaseResponse<LinkedList<VideoInfo>>>(getApplication(), false) {
                // Left empty, so the recommendation list loads without a progress dialog.
                override fun disposable(disposable: Disposable?) {

                }

                // Example: page is 3, and a refresh returns 10 items. The list is cleared, page is
                // reset to 1 and then becomes 2, and the list holds 10 items. A non-refresh with
                // empty or null data leaves page unchanged but still re-emits the list.
                override fun onSuccess(entity: BaseResponse<LinkedList<VideoInfo>>?) {
                    Log.e("cateID===", GsonUtils.toJson(entity?.data))
                    if (isRefresh) {
                        allList.clear()
                        page = 1
                    }
                    entity?.data?.let {
                        if(it.size>0) page += 1
                        allList.addAll(it)
                    }
                    allLiveData.value = allList
                }

                // On failure the list and page keep their previous state and allLiveData emits
                // nothing.
                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                }

            })


    }


    /**
     * 获取浏览页面商品详情数据
     */
    val getGoodsDetail: (Context) -> Unit = { context ->

        val map = mapOf(
            "id" to id,
            "type" to type,
            "anchor_goods" to isAnchorType

        )
        AppApiService.getInstance()
            .getAnchorAddGoodsListDetail(map, object : NetObserver<BaseResponse<AnchorGoodsDetailBean>>(getApplication(), false) {
                override fun disposable(disposable: Disposable?) {
                    // The dialog opens when the subscription starts, using the context passed in
                    // rather than mContext.
                    showDialog("请稍后...", context)
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                    dismiss()
                    // Emits null on failure, so observers of goodsDetailHeadLiveData must handle a
                    // null value.
                    goodsDetailHeadLiveData.value = null
                }

                override fun onSuccess(entity: BaseResponse<AnchorGoodsDetailBean>?) {
                    // The dialog closes 500 ms after the data is posted, through a Handler bound
                    // to the calling thread's Looper. Observers therefore update while the dialog
                    // is still visible.
                    Handler().postDelayed({
                        dismiss()
                    }, 500)

                    Log.d("商品详情信息===", GsonUtils.toJson(entity?.data))


                    goodsDetailHeadLiveData.value = entity?.data
                }
            })
    }


    /**
     * 获取优选商品详情的信息
     */
    val getEcommerecGoods: (Context) -> Unit = { context ->
        val map = mapOf(
            "goods_id" to id,
            "shop_type" to type
        )

        AppApiService.getInstance()
            .getLiveEcommerecGoodsDetail(map, object : NetObserver<BaseResponse<AnchorGoodsDetailBean>>(getApplication(), false) {
                override fun disposable(disposable: Disposable?) {
                    showDialog("请稍后...", context)
                }

                // Unlike getGoodsDetail, an error here does not emit null, so observers keep the
                // previous detail.
                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                    dismiss()
                }

                override fun onSuccess(entity: BaseResponse<AnchorGoodsDetailBean>?) {
                    Handler().postDelayed({
                        dismiss()
                    }, 500)

                    Log.d("商品详情信息===", GsonUtils.toJson(entity?.data))


                    // Both loaders write to the same LiveData. Whichever response arrives last
                    // wins if both are in flight.
                    goodsDetailHeadLiveData.value = entity?.data

                }

            })
    }


    /**
     * 商品链接转换
     */
    val getGoodsChainTransfer: (String, String, String, String, String?, Boolean) -> Unit = { anchorId, type, goodsId, jdItemUrl, jdCouponUrl, isTaoKe ->

        //不需要转换时直接发出空链接
        if (isTaoKe) {
            // An empty string also signals a failed conversion below, so observers cannot tell "no
            // conversion needed" apart from an error.
            goodsChainTransferLiveData.value = ""
        } else {
            // Any other type value starts no request and emits nothing.
            when (type) {
                "B", "C" -> getTaoBaoUrl(goodsId, anchorId)  //淘宝和天猫的实际链接转换
                "P" -> getPddUrl(goodsId, anchorId) //拼多多的
                "J" -> getJingDongUrl(jdItemUrl, jdCouponUrl, anchorId)  //京东需要商品链接和优惠券的链接
            }
        }

    }

    /**
     * 京东链接转化
     */
    private fun getJingDongUrl(jdItemUrl: String, jdCouponUrl: String?, anchorId: String) {

        // coupon_url may be null when the product has no coupon link.
        val map = mapOf(
            "item_url" to jdItemUrl,
            "coupon_url" to jdCouponUrl,
            "anchor_id" to anchorId
        )
        AppApiService.getInstance()
            .getJingDongUrl(
                map,
                object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
                    override fun disposable(disposable: Disposable?) {
                        mContext?.let {
                            showDialog("请稍后...", it)
                        }
                    }

                    override fun onSuccess(entity: BaseResponse<Any>?) {
                        dismiss()
                        // When data is null nothing is emitted, although the dialog is already
                        // dismissed.
                        entity?.data?.let {
                            // Gson deserialises an untyped object as a LinkedTreeMap, so this
                            // check detects a JSON object response.
                            if (it is LinkedTreeMap<*, *>) {
                                // If the key is absent, toString on the null lookup yields the
                                // text "null", not an empty string.
                                goodsChainTransferLiveData.value = it["clickURL"].toString()
                            } else {
                                goodsChainTransferLiveData.value = ""
                            }
                        }
                    }

                    // Every failure collapses to an empty link, and the error message is not
                    // shown.
                    override fun onError(code: Int, msg: String?) {
                        dismiss()
                        goodsChainTransferLiveData.value = ""
                    }
                })


    }


    private fun getTaoBaoUrl(goodsId: String, anchorId: String) {
        val map = mapOf(
            "goods_id" to goodsId,
            "anchor_id" to anchorId
        )
        AppApiService.getInstance()
            .getAliAppUrl(
                map,
                object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
                    override fun disposable(disposable: Disposable?) {
                        mContext?.let {
                            showDialog("请稍后...", it)
                        }
                    }

                    override fun onSuccess(entity: BaseResponse<Any>?) {
                        dismiss()
                        entity?.data?.let {
                            if (it is LinkedTreeMap<*, *>) {
                                // Reads a different key than the JD and PDD converters. A missing
                                // key also produces the text "null".
                                goodsChainTransferLiveData.value = it["coupon_click_url"].toString()
                            } else {
                                goodsChainTransferLiveData.value = ""
                            }
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        dismiss()
                        goodsChainTransferLiveData.value = ""
                    }
                })

    }


    private fun getPddUrl(goodsId: String, anchorId: String) {

        val map = mapOf(
            "goods_id" to goodsId,
            "anchor_id" to anchorId
        )
        AppApiService.getInstance()
            .getPddUrl(map, object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
                override fun disposable(disposable: Disposable?) {
                    mContext?.let {
                        showDialog("请稍后...", it)
                    }
                }

                // Unlike the other converters, this one emits before dismissing. The order only
                // changes whether observers run while the dialog is still open.
                override fun onSuccess(entity: BaseResponse<Any>?) {
                    entity?.data?.let {
                        if (it is LinkedTreeMap<*, *>) {
                            goodsChainTransferLiveData.value = it["url"].toString()
                        } else {
                            goodsChainTransferLiveData.value = ""
                        }
                    }
                    dismiss()
                }

                override fun onError(code: Int, msg: String?) {
                    // Failure emits an empty link, matching the other converters.
                    goodsChainTransferLiveData.value = ""
                    dismiss()

                }

            })
    }


}
