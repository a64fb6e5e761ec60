/*
 * Backs a shop management screen by loading paged goods, window categories and store details from
 * AppApiService and publishing them through LiveData. start builds a query from sortId, keyword,
 * sort and shopId. It then calls either the self-shop endpoint or the general one, and both paths
 * share page and allList. getShopWindowSort pages categories on its own counter and list. Callers
 * set the filter fields first, call start(true) to reload from page one, then call start(false) to
 * append the next page.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowBean
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.ui.live.entity.GoodsStoreBean
import com.elnotor.banyou.ui.live.entity.LiveStoreSortBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.LinkedList

/**
 * 小店管理-ViewModel
 */
class LiveStoreManageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Number of the next page to request for the goods list.
     */
    private var page = 1

    /**
     * Number of the next page to request for the window categories.
     */
    private var sortPage = 1
    /**
     * Sent as cate_id in the goods query; an empty value is still sent as an empty string.
     */
    var sortId: String = // 分类id
        ""
    var keyword: String = // 搜索词
        ""
    var sort: String = // 排序
        ""

    /**
     * Chooses the endpoint in start; it is read on every call, so it can change between loads.
     */
    var isSelf: Boolean = false //true 获取自己的店铺数据

    val mLiveGoodsData: MutableLiveData<List<GoodsShopWindowItemBean>> by lazy {
        MutableLiveData<List<GoodsShopWindowItemBean>>()
    }

    /**
     * Holds the server-reported total, which is null when the response has no data.
     */
    val allGoodsNumber: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * page only advances inside a success callback, so calling start(false) again before the
     * previous response arrives asks for the same page.
     */
    fun start(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        // Built fresh on each call, so it carries the current filters and the page left by the
        // last success.
        val map = mapOf(
            "page" to page,
            "pageSize" to Constant.pageSize,
            "sort" to sort,
            "cate_id" to sortId,
            "keyword" to keyword,
            "shop_id" to shopId
        )
        if (isSelf) {
            getSelfGoodsWindowList(isRefresh, map)
            return
        }
        AppApiService.getInstance()
            .goodsShopWindowList(map, object : NetObserver<BaseResponse<GoodsShopWindowBean>>(getApplication(), false) {

                override fun onSuccess(entity: BaseResponse<GoodsShopWindowBean>?) {
                    Log.d("商品橱窗管理===", GsonUtils.toJson(entity?.data))
                    // The list is also cleared on a non-refresh call while page is still 1, for
                    // example after a first page that came back empty, so that load replaces the
                    // list rather than appending.
                    if (isRefresh || page == 1) {
                        allList.clear()
                    }
                    entity?.data?.also { data ->
                        data.list.also {
                            if (it != null) {
                                // allList.size is taken before the new items are added. Example:
                                // total 25, 20 items held, 5 arrive: 25 > 20, so page advances and
                                // the list reaches 25.
                                if (it.size > 0 && data.total > allList.size) {
                                    page++
                                }
                                allList.addAll(it)
                            } else {
                                allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                            }
                        }
                    }
                    allGoodsNumber.value = entity?.data?.total
                    // The observers receive allList itself, so later loads mutate the same
                    // instance they already hold.
                    mLiveGoodsData.value = allList
                }

                // The list is republished as it stands so observers still get an update. The error
                // code is then handed to viewModelResult when one is set.
                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                    allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                    mLiveGoodsData.value = allList
                    viewModelResult?.result(code)
                }

                override fun disposable(disposable: Disposable?) {

                }
            })
    }

    /**
     * Uses the same paging and list handling as start but calls goodsSelfShopWindowList, so
     * changes to one callback usually need the same change in the other.
     */
    private fun getSelfGoodsWindowList(isRefresh: Boolean, map: Map<String, Any>) {
        AppApiService.getInstance()
            .goodsSelfShopWindowList(map, object : NetObserver<BaseResponse<GoodsShopWindowBean>>(getApplication(), false) {

                override fun onSuccess(entity: BaseResponse<GoodsShopWindowBean>?) {
                    Log.d("商品橱窗管理===", GsonUtils.toJson(entity?.data))
                    if (isRefresh || page == 1) {
                        allList.clear()
                    }
                    entity?.data?.also { data ->
                        data.list.also {
                            if (it != null) {
                                if (it.size > 0 && data.total > allList.size) {
                                    page++
                                }
                                allList.addAll(it)
                            } else {
                                allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                            }
                        }
                    }
                    allGoodsNumber.value = entity?.data?.total
                    mLiveGoodsData.value = allList
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                    allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                    mLiveGoodsData.value = allList
                    viewModelResult?.result(code)
                }

                override fun disposable(disposable: Disposable?) {

                }
            })
    }

    /**
     * Published category list, backed by allSortList.
     */
    val mLiveGoodsSortData: MutableLiveData<List<LiveStoreSortBean>> by lazy {
        MutableLiveData<List<LiveStoreSortBean>>()
    }

    /**
     * Loads window categories using a page counter of their own, separate from the goods list.
     */
    fun getShopWindowSort(isRefresh: Boolean) {
        if (isRefresh) {
            sortPage = 1
        }

        val map = mapOf(
            "page" to sortPage,
            "pageSize" to Constant.pageSize,
            "shop_id" to shopId
        )

        AppApiService.getInstance()
            .getShopWindowClassification(map, object : NetObserver<BaseResponse<LinkedList<LiveStoreSortBean>>>(getApplication(), false) {

                // Categories are appended page by page in the same way as goods, but allSortList
                // and sortPage are not touched by the goods paths.
                override fun onSuccess(entity: BaseResponse<LinkedList<LiveStoreSortBean>>?) {
                    Log.d("小店橱窗分类===", GsonUtils.toJson(entity?.data))
                    if (isRefresh || sortPage == 1) {
                        allSortList.clear()
                    }
                    entity?.data?.apply {
                        // sortPage advances on any non-empty response, with no total to compare
                        // against, so only an empty page stops it.
                        if (size > 0) {
                            sortPage++
                        }
                        allSortList.addAll(this)
                    }

                    mLiveGoodsSortData.value = allSortList
                }

                // Unlike the goods loaders, this failure path does not call viewModelResult.
                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                    mLiveGoodsSortData.value = allSortList
                }

                override fun disposable(disposable: Disposable?) {

                }
            })

    }

    val storeLiveData: MutableLiveData<GoodsStoreBean> by lazy {
        MutableLiveData<GoodsStoreBean>()
    }

    fun getStoreData() {
        val map = mapOf(
            "shop_id" to shopId
        )
        AppApiService.getInstance()
            .getStoreInformation(map, object : NetObserver<BaseResponse<GoodsStoreBean>>(getApplication(), false) {

                override fun onSuccess(entity: BaseResponse<GoodsStoreBean>?) {
                    Log.d("小店信息===", GsonUtils.toJson(entity?.data))
                    // A response without data posts null to storeLiveData.
                    storeLiveData.value = entity?.data
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                }

                override fun disposable(disposable: Disposable?) {

                }
            })
    }

    /**
     * Shared by start and getSelfGoodsWindowList, so both endpoints write into one accumulated
     * list.
     */
    private val allList: LinkedList<GoodsShopWindowItemBean> by lazy {
        LinkedList<GoodsShopWindowItemBean>()
    }

    private val allSortList: MutableList<LiveStoreSortBean> by lazy {
        LinkedList<LiveStoreSortBean>()
    }

    /**
     * Read once from MyApplication when the view model is built; the three loaders send it as
     * shop_id, and a caller can reassign it before loading.
     */
    var shopId: Int = MyApplication.getInstance().shopId
}
