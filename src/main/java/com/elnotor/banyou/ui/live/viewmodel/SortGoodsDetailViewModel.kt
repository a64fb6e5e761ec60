/*
 * Loads goods for one category of the current shop page by page, keeps every loaded row in
 * allList, and republishes that list through goodsLiveDataItem after each change. start fetches
 * the next page, or page 1 when refreshing. itemSelect marks one row as selected. removeSortGoods
 * deletes goods on the server and then drops the matching rows locally. All three share page and
 * allList, so calls that overlap all change the same list.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowBean
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.LinkedList

/**
 * 分类商品列表viewmodel
 */
class SortGoodsDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Next page to request. It is reset by a refresh and advances only after a non-empty page
     * arrives.
     */
    var page = 1//页码
    /**
     * 获得商品的列表
     */
    val goodsLiveDataItem: MutableLiveData<List<GoodsShopWindowItemBean>> by lazy {
        MutableLiveData<List<GoodsShopWindowItemBean>>()
    }
    /**
     * 商品的总条数
     */
    val goodsAllNumber: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    /**
     * goodsLiveDataItem is always given this same instance, not a copy.
     */
    val allList: LinkedList<GoodsShopWindowItemBean> by lazy {
        LinkedList<GoodsShopWindowItemBean>()
    }
    /**
     * 开始请求数据
     */
    fun start(isRefresh: Boolean, id: Int) {
        if (isRefresh) page = 1
        val instance = MyApplication.getInstance()
        AppApiService.getInstance().goodsShopWindowList(mapOf(
                Pair("page", page),
                Pair("pageSize", Constant.pageSize),
                Pair("cate_id", id),
                Pair("shop_id", instance.shopId)

        ), object : NetObserver<BaseResponse<GoodsShopWindowBean>>(application, false) {
            override fun onSuccess(entity: BaseResponse<GoodsShopWindowBean>?) {
                Log.d("商品橱窗管理===", GsonUtils.toJson(entity?.data))
                // page == 1 also clears the list on a non-refresh load after an empty first
                // response, so page 1 never appends duplicates.
                if (isRefresh || page == 1) {
                    allList.clear()
                }
                val list: List<GoodsShopWindowItemBean>? = entity?.data?.list
                if (list != null) {
                    // An empty page leaves page unchanged, so the next load asks for the same page
                    // again.
                    if (list.size > 0) {
                        page++
                    }
                    allList.addAll(list)
                } else {
                    allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                }

                goodsAllNumber.value = entity?.data?.total


                goodsLiveDataItem.value = allList
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(application, msg ?: "")
                // Adding an empty list leaves allList unchanged, so an error republishes the
                // current rows and passes the code to viewModelResult if it is set.
                allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                goodsLiveDataItem.value = allList
                viewModelResult?.result(code)
            }

            override fun disposable(disposable: Disposable?) {

            }

        })
    }

    /**
     * 点击item选择商品
     */
    val itemSelect: (Int) -> String = {
        var s = ""
        allList.forEachIndexed { index, bean ->
            bean.isSelect=index==it
            // Only the row at the clicked index is selected, so s holds at most one id. For
            // example, clicking index 2 of rows with ids 5, 7 and 9 returns "9". An out-of-range
            // index clears every selection and returns "".
            if (bean.isSelect) {
                s += bean.goods_id.toString() + ","
            }
        }
        goodsLiveDataItem.value = allList
        if (s.length > 0) {
            s = s.substring(0, s.length - 1)
        }
        s
    }
    /**
     * 移除分类下的商品
     */
    fun removeSortGoods(ids: String, context: Context) {
        AppApiService.getInstance().removeSortGoods(mapOf(
                Pair("goods_id", ids)
        ), object : NetObserver<BaseResponse<Any>>(application, false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                val split = ids.split(",")
                val iterator = allList.iterator()
                while (iterator.hasNext()){
                    val next = iterator.next()
                    for (s in split) {
                        // ids is comma-joined, such as "5,9". Each row matching any part is
                        // removed through the iterator, which avoids changing the list while
                        // looping over it.
                        if (next.goods_id == s) {
                            iterator.remove()
                            break
                        }
                    }
                }
                goodsLiveDataItem.value = allList
                dismiss()
            }

            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...", context);
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(application, msg ?: "")
                dismiss()
            }

        })
    }
}
