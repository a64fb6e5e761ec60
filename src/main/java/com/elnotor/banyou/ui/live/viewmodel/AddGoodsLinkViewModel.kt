package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.AddGoodsLinkBean
import com.elnotor.banyou.ui.live.entity.GoodsIdBean
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * Resolves a pasted goods link or password. resolvePasswordOrLink posts the resolved goods as a
 * one-row list, or null when nothing was found (the screens then offer manual entry);
 * anchorResolvePasswordOrLink does the same for the anchor's own goods through
 * viewModelAnchorLiveData. A network failure reports 602 through viewModelResult.
 */
class AddGoodsLinkViewModel(application: Application) : BaseViewModel(application) {

    val viewModelLiveData by lazy { MutableLiveData<List<AddGoodsLinkBean>?>() }
    val viewModelAnchorLiveData by lazy { MutableLiveData<GoodsIdBean?>() }

    /** Every resolved row in the order it was posted; positions match the add-goods list. */
    private val allList = ArrayList<AddGoodsLinkBean?>()

    fun getAllList(): MutableList<AddGoodsLinkBean?> = allList

    fun resolvePasswordOrLink(keyWord: String?) {
        AppApiService.getInstance().commodityAddResolutionLinkOrPassword(
            mapOf<String, Any>("content" to (keyWord ?: "")),
            object : NetObserver<BaseResponse<AddGoodsLinkBean>>(getApplication(), true) {
                override fun onSuccess(t: BaseResponse<AddGoodsLinkBean>?) {
                    val bean = t?.data
                    if (bean == null) {
                        viewModelLiveData.value = null
                        return
                    }
                    allList.add(bean)
                    viewModelLiveData.value = listOf(bean)
                }

                override fun onError(code: Int, errorMsg: String?) {
                    viewModelResult?.result(602)
                }

                override fun disposable(d: Disposable?) {}
            })
    }

    fun anchorResolvePasswordOrLink(keyWord: String?) {
        AppApiService.getInstance().anchorCommodityAddResolutionLinkOrPassword(
            mapOf<String, Any>("content" to (keyWord ?: "")),
            object : NetObserver<BaseResponse<GoodsIdBean>>(getApplication(), true) {
                override fun onSuccess(t: BaseResponse<GoodsIdBean>?) {
                    viewModelAnchorLiveData.value = t?.data
                }

                override fun onError(code: Int, errorMsg: String?) {
                    viewModelAnchorLiveData.value = null
                }

                override fun disposable(d: Disposable?) {}
            })
    }

    /** Adds the row at position to the shop window and marks it added once the server agrees. */
    fun addShopWindow(context: Context, position: Int) {
        val bean = allList.getOrNull(position) ?: return
        AppApiService.getInstance().commodityAddResolutionLinkOrPasswordAddShopWindow(
            mapOf<String, Any>("goods_id" to bean.goods_id, "id" to (bean.id ?: 0)),
            object : NetObserver<BaseResponse<Any>>(context, true) {
                override fun onSuccess(t: BaseResponse<Any>?) {
                    bean.is_add = 1
                    viewModelResult?.result(position)
                }

                override fun onError(code: Int, errorMsg: String?) {
                    MyToast.show(context, errorMsg ?: "")
                }

                override fun disposable(d: Disposable?) {}
            })
    }
}
