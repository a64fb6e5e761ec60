/*
 * Loads a live room's goods list page by page, and fetches the basic specification of one SKU,
 * publishing the results through LiveData. The start lambda shares a page counter and the
 * accumulated allList across calls. Each response either replaces or extends allList, and that
 * same list instance is then set on allLiveData, on errors too, so observers redraw with whatever
 * is currently held. getSkuInfo does not depend on that state and posts its response data to
 * productSpeciData.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.util.Log
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.GoodsProductSpecificationBean
import com.elnotor.banyou.ui.live.entity.LivingGoodsBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils
import io.reactivex.disposables.Disposable
import java.util.LinkedList

class LiveStreamingGoodsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Next page to request. It starts at 1 and only advances after a non-empty page, so after an
     * empty page the next load asks for the same page again.
     */
    private var page = 1
    val allList: MutableList<LivingGoodsBean> by lazy { LinkedList<LivingGoodsBean>() }
    val allLiveData: MutableLiveData<List<LivingGoodsBean>> by lazy { MutableLiveData<List<LivingGoodsBean>>() }


    //商品初步获取的sku详细信息
    val productSpeciData: MutableLiveData<GoodsProductSpecificationBean> by lazy { MutableLiveData<GoodsProductSpecificationBean>() }


    //直播中的商品列表, 分页加载
    val start: (Boolean, String) -> Unit = { isRefresh, roomID ->
        if (isRefresh) {
            page = 1
        }
        val map = mapOf("page" to page, "pageSize" to Constant.pageSize * 5, "room_id" to roomID)
        AppApiService.getInstance().getLivingGoodsList(map, object : NetObserver<BaseResponse<List<LivingGoodsBean>>>(application, false) {
            override fun disposable(disposable: Disposable?) {
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(application, msg ?: "")
                allLiveData.value = allList
            }

            override fun onSuccess(entity: BaseResponse<List<LivingGoodsBean>>?) {
                Log.d("直播商品列表===", GsonUtils.toJson(entity?.data))
                // A refresh or a first page replaces the held items instead of appending to them.
                // For example, page 1 returns 10 items, page becomes 2, and the next non-refresh
                // call appends page 2's items after those 10.
                if (isRefresh || page == 1) allList.clear()
                entity?.data?.let {
                    if (it.isNotEmpty()) {
                        page++
                    }
                    allList.addAll(it)
                }
                allLiveData.value = allList
            }
        })

    }


    fun getSkuInfo(skuId: Int) {
        val map = mapOf("sku_id" to skuId)
        AppApiService.getInstance().getGoodSkuBasicInfoNew(map, object : NetObserver<BaseResponse<GoodsProductSpecificationBean>>(application, false) {
            override fun disposable(disposable: Disposable?) {
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(application, msg ?: "")


            }

            // The response data may be null and is posted as it is, so observers of
            // productSpeciData must handle a null value.
            override fun onSuccess(entity: BaseResponse<GoodsProductSpecificationBean>?) {
                Log.d("直播商品规格信息===", GsonUtils.toJson(entity?.data))
                //先处理初步的拿到的参数
                productSpeciData.value = entity?.data




            }


        })

    }

}
