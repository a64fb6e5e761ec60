/*
 * Backs a screen where an anchor picks goods. start loads the goods list from the server page by
 * page into allList and publishes it through allLiveData. searchGoods and itemSelect republish
 * filtered or toggled views of those same bean objects. Selection lives on each bean's is_add
 * flag, which getAddNumber counts. addGoods and deleteGoods call separate endpoints, show a wait
 * dialog while the request runs, and report through notLivingAddGoodsData when it succeeds.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.text.Editable
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.NewAnchorAddGoodsBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.AnchorAddGoodsBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class AnchorAddGoodsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Next page to request. A refresh resets it to 1, and it advances only after a successful
     * response that carries data.
     */
    internal var page = 1

    /**
     * Gathers every loaded page; searching never removes items from it.
     */
    internal val allList: MutableList<AnchorAddGoodsBean> by lazy {
        LinkedList<AnchorAddGoodsBean>()
    }

    val allLiveData by lazy {
        MutableLiveData<List<AnchorAddGoodsBean>>()
    }

    /**
     * Receives a result string after an add or remove request succeeds.
     */
    val notLivingAddGoodsData by lazy {
        MutableLiveData<String>()
    }

    /** 查询商品列表 */
    val start: (Boolean, String, String, Boolean) -> Unit = { isRefresh, roomId, keyWord, flag ->
        page = if (isRefresh) 1 else page
        val map = mapOf(
                "page" to page,
                "pageSize" to Constant.pageSize,
                "room_id" to roomId,
                "keyword" to keyWord)
        AppApiService.getInstance().getAnchorAddGoodsList(map, object : NetObserver<BaseResponse<NewAnchorAddGoodsBean>>(getApplication<Application>(), false) {

            override fun onSuccess(entity: BaseResponse<NewAnchorAddGoodsBean>?) {
                Log.d("主播能添加的商品===", GsonUtils.toJson(entity?.data))
                // Clearing on page 1 makes a refresh replace the list instead of appending to it.
                // For example, a refresh sets page to 1, the response replaces the list, and page
                // becomes 2 for the next load.
                if (isRefresh || page == 1)
                    allList.clear()
                entity?.data?.let {
                    allList.addAll(it.list)
                    // The page advances only when data arrived, so a null payload makes the next
                    // call request the same page again.
                    ++page
                }
                allLiveData.value = allList
            }

            override fun disposable(disposable: Disposable?) {
            }

            // The unchanged list is published again so observers are still notified when loading
            // fails.
            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication<Application>(), msg ?: "")
                allLiveData.value = allList
            }

        })
    }

    /** recycler点击事件 */
    val itemSelect: (Int) -> Unit = { i ->
        val shown = allLiveData.value ?: allList
        shown.forEachIndexed { index, bean ->
            if (i == index)
                // The index refers to the list now shown, which may be a search result. That list
                // holds the same bean objects as allList, so the toggle also appears in allList
                // and in getAddNumber.
                bean.is_add = if (bean.is_add == 0) 1 else 0
        }
        allLiveData.value = shown
    }

    /** 获取被选中的商品数量 */
    val getAddNumber: () -> Int = {
        allList.let {
            // Counts over allList, so selections hidden by a search are still counted.
            var i = 0
            it.forEach { addGoodsBean ->
                if (addGoodsBean.is_add == 1) i += 1
            }
            i
        }
    }

    /** 搜索 */
    fun searchGoods(s: Editable?) {
        // A null or empty query restores the full loaded list.
        if (s.isNullOrEmpty()) allLiveData.value = allList
        else {
            // Matching is a case-sensitive substring test on the title; beans with a null title
            // are never matched.
            val linkedList = LinkedList<AnchorAddGoodsBean>()
            allList.forEach { bean ->
                bean.title?.let { title ->
                    if (title.contains(s))
                        linkedList.add(bean)
                }
            }
            allLiveData.value = linkedList
        }
    }

    /** 休息间添加商品 */
    fun addGoods(id: String, c: Context, isSelf: Boolean, siteId: String) {
        val map = mapOf(
                "type" to if (isSelf) "1" else "0",
                "goods_id" to id,
                "site_id" to siteId
        )
        AppApiService.getInstance().anchorNotLivingAddGoodsList(map, object : NetObserver<BaseResponse<Any>>(getApplication<Application>(), false) {
            // The wait dialog opens when the request is subscribed and is dismissed in both the
            // success and the error callback.
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...", c)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                notLivingAddGoodsData.value = "success"
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                dismiss()
                MyToast.show(c, msg ?: "")
            }

        })
    }

    /** 休息间移除商品 */
    fun deleteGoods(id: String, c: Context, isSelf: Boolean) {
        // Unlike addGoods, this request sends no site_id.
        val map = mapOf(
                "type" to if (isSelf) "1" else "0",
                "goods_id" to id
        )
        AppApiService.getInstance().anchorNotLivingDeleteGoodsList(map, object : NetObserver<BaseResponse<Any>>(getApplication<Application>(), false) {
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...", c)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                notLivingAddGoodsData.value = "failure"
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                dismiss()
                MyToast.show(c, msg ?: "")
            }

        })
    }
}
