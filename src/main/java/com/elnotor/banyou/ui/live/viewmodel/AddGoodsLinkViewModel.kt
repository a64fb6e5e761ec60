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
 * Resolves a pasted goods link or password. viewModelLiveData gets the goods found (null when
 * nothing was found); viewModelAnchorLiveData gets the anchor's goods id (null: add by hand).
 */
class AddGoodsLinkViewModel(application: Application) : BaseViewModel(application) {
    val viewModelLiveData by lazy { MutableLiveData<List<AddGoodsLinkBean>?>() }
    val viewModelAnchorLiveData by lazy { MutableLiveData<GoodsIdBean?>() }
    private val allList = mutableListOf<AddGoodsLinkBean>()

    fun getAllList(): MutableList<AddGoodsLinkBean> = allList

    fun resolvePasswordOrLink(content: String) {
        AppApiService.getInstance().commodityAddResolutionLinkOrPassword(mapOf<String, Any>("content" to content),
            object : NetObserver<BaseResponse<AddGoodsLinkBean>>(getApplication(), false) {
                override fun disposable(d: Disposable?) {}

                override fun onSuccess(entity: BaseResponse<AddGoodsLinkBean>?) {
                    val goods = entity?.data
                    if (goods != null) allList.add(goods)
                    viewModelLiveData.value = goods?.let { listOf(it) }
                }

                override fun onError(code: Int, msg: String?) {
                    viewModelLiveData.value = null
                    viewModelResult?.result(code)
                }
            })
    }

    fun anchorResolvePasswordOrLink(content: String) {
        AppApiService.getInstance().anchorCommodityAddResolutionLinkOrPassword(mapOf<String, Any>("content" to content),
            object : NetObserver<BaseResponse<GoodsIdBean>>(getApplication(), false) {
                override fun disposable(d: Disposable?) {}

                override fun onSuccess(entity: BaseResponse<GoodsIdBean>?) {
                    viewModelAnchorLiveData.value = entity?.data
                }

                override fun onError(code: Int, msg: String?) {
                    viewModelAnchorLiveData.value = null
                }
            })
    }

    /** Puts the resolved goods of row position in the shop window and marks the row added. */
    fun addShopWindow(context: Context, position: Int) {
        val goods = allList.getOrNull(position) ?: return
        AppApiService.getInstance().commodityAddResolutionLinkOrPasswordAddShopWindow(mapOf<String, Any>("goods_id" to goods.goods_id),
            object : NetObserver<BaseResponse<Any>>(context, false) {
                override fun disposable(d: Disposable?) = showDialog("请稍后...", context)

                override fun onSuccess(entity: BaseResponse<Any>?) {
                    dismiss()
                    goods.is_add = 1
                    MyToast.show(getApplication(), entity?.msg ?: "")
                    viewModelLiveData.value = emptyList()
                }

                override fun onError(code: Int, msg: String?) {
                    dismiss()
                    MyToast.show(getApplication(), msg ?: "")
                }
            })
    }
}
