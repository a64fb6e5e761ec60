/*
 * View model for a shop-window goods management screen: it loads the goods list page by page into
 * allList and republishes that same list through goodsLiveDataItem after every change. The
 * selection lambdas only flip isSelect flags in memory, and their result (an id string or a single
 * item) is meant to be passed to removeGoods or addGoodsToSort. Pinning, removing and categorizing
 * each call AppApiService, show a loading dialog in disposable and close it in both onSuccess and
 * onError. On success, each call updates allList locally instead of reloading.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Activity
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

class GoodsShopWindowManagementViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 商品橱窗 主播商品列表页毕传参数
     */
    var goodsId = ""
    /**
     * Page number sent by the next start call; it is reset to 1 on refresh and only advances after
     * a non-empty page arrives.
     */
    var page = 1

    /**
     * 结果返回回调
     */
    val goodsLiveDataItem: MutableLiveData<List<GoodsShopWindowItemBean>> by lazy {
        MutableLiveData<List<GoodsShopWindowItemBean>>()
    }

    /**
     * 选中的商品使用作为直播商品设置
     */
    val goodsSelectData: MutableLiveData<GoodsShopWindowItemBean> by lazy {
        MutableLiveData<GoodsShopWindowItemBean>()
    }
    /**
     * 全部商品数量
     */
    val goodsAllNumber: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    /**
     * 全部商品缓存数据
     */
    val allList: LinkedList<GoodsShopWindowItemBean> by lazy { LinkedList<GoodsShopWindowItemBean>() }

    /**
     * Toggles the item at position, then joins the goods_id of every selected item in list order.
     * Example: items A, B, C with A selected and position 2 gives "A,C". A position outside the
     * list toggles nothing, and no selection returns "".
     */
    val itemSelect: (position: Int) -> String = { position ->
        var selectIds=""
        allList.forEachIndexed { index, goodsShopWindowItemBean ->
            if (index == position) {
                goodsShopWindowItemBean.isSelect=!goodsShopWindowItemBean.isSelect
            }
            if(goodsShopWindowItemBean.isSelect){
                selectIds +=(goodsShopWindowItemBean.goods_id+",")
            }
        }
        goodsLiveDataItem.setValue(allList)
        if(selectIds.isNotEmpty()) {
            // Drops the trailing comma left by the join; an empty string is skipped so substring
            // never gets a negative end.
            selectIds = selectIds.substring(0, selectIds.length - 1)
        }
        selectIds
    }

    /**
     * Pins the item at position on the server with is_top "1". On success it stamps top_time with
     * the current time and re-sorts allList using the bean's own Comparable ordering.
     */
    val topGoods: (position: Int, context: Context) -> Unit = { position, context ->
        val map  = mapOf("goods_id" to allList.get(position).goods_id,"is_top" to  "1")
        AppApiService.getInstance().topShopWindowGoods(map,object : NetObserver<BaseResponse<Any>>(application,false) {

            // The dialog opened here is closed by dismiss() on both the success and error paths.
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...", context)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                dismiss()
                MyToast.show(context, entity?.msg?:"")
                allList.get(position).top_time = System.currentTimeMillis()
                // Sorting in place means adapter positions captured before this call may point at
                // different items afterwards.
                allList.sort()
                goodsLiveDataItem.setValue(allList)
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg?:"")
                dismiss()
            }
        })
    }

    /**
     * Single-choice selection: every other item is cleared, and tapping the already selected item
     * clears it too. Example: B selected, tapping B leaves nothing selected and returns null,
     * while tapping C selects only C and returns it.
     */
    val itemOnlyOneSelect: (position: Int) -> GoodsShopWindowItemBean? = { position ->
        var goodsShopWindowItemBean : GoodsShopWindowItemBean? = null
        allList.forEachIndexed { index, tmpItem ->
            tmpItem.isSelect = index==position && (!tmpItem!!.isSelect)
            if(tmpItem.isSelect){
                goodsShopWindowItemBean =tmpItem
            }
        }
        goodsLiveDataItem.setValue(allList)
        goodsShopWindowItemBean
    }

    /**
     * Clears every selection flag and republishes the list.
     */
    val itemUnSelect: () -> Unit = {
        allList.forEach{
            it.isSelect = false
        }
        goodsLiveDataItem.setValue(allList)
    }

    /**
     * 获取商品列表
     * keyWord 可以不传，不传时关键字为空
     */
    fun start(isRefresh: Boolean,vararg keyWord: String) {
        if(isRefresh) {
            page = 1
        }
        // Only the first vararg is used as the keyword; with no keyword an empty string is sent.
        val map  = mapOf("page" to page,
            "pageSize" to Constant.pageSize,
            "keyword" to if (keyWord.isEmpty()) "" else keyWord.get(0),
            "shop_id" to MyApplication.getInstance().shopId)
        AppApiService.getInstance().goodsShopWindowList(map,object : NetObserver<BaseResponse<GoodsShopWindowBean?>>(application,false) {

            override fun disposable(disposable: Disposable?) {
            }

            override fun onSuccess(entity: BaseResponse<GoodsShopWindowBean?>?) {
                Log.d("商品橱窗管理===",GsonUtils.toJson(entity?.data))
                // The page check also covers a load-more after an empty first page, since page
                // then stays 1 and the list is replaced rather than appended.
                if(isRefresh || page == 1){
                    allList.clear()
                }
                entity?.data?.let {
                    if(it.list == null) allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                    else{
                        // An empty page leaves page unchanged, so the next load-more asks for the
                        // same page again.
                        if(it.list?.size!!>0)page ++
                        allList.addAll(it.list!!)
                    }
                }
                goodsAllNumber.setValue(entity?.data?.total)
                // Marks the first item whose id equals goodsId as selected and emits it once;
                // later duplicates are left unselected.
                for (it in allList) {
                    if(it.goods_id == goodsId){
                        it.isSelect = true
                        goodsSelectData.setValue(it)
                        break
                    }
                }
                goodsLiveDataItem.setValue(allList)
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(application, msg?:"")
                // On error the cached list is left as it was but republished, so observers still
                // get a callback. The code is then passed to viewModelResult when one is set.
                allList.addAll(LinkedList<GoodsShopWindowItemBean>())
                goodsLiveDataItem.setValue(allList)
                viewModelResult?.result(code)
            }
        })
    }

    /**
     * 删除商品
     */
    fun removeGoods(goodsId:String,context: Context) {
        val map  = mapOf("goods_id" to goodsId)
        AppApiService.getInstance().removeShopWindowGoods(map,object : NetObserver<BaseResponse<Any>>(application,false) {

            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...", context)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                // goodsId may be a comma-separated list. Every cached item whose goods_id equals
                // any of the ids is removed through the iterator, so the list is not modified
                // during a for-each loop.
                val ids = goodsId.split(",")
                allList.iterator().run {
                    while (hasNext()) {
                        val itemBean = next()
                        for (tmpId in ids) {
                            if (itemBean.goods_id == tmpId) {
                                remove()
                            }
                        }
                    }
                }
                goodsLiveDataItem.setValue(allList)
                MyToast.show(context, entity?.msg?:"")
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg?:"")
                dismiss()
            }
        })
    }

    /**
     *  -批量给商品添加/修改分类
     */
    fun addGoodsToSort(selectIds: String,sortId: Int,context: Activity?) {
        // selectIds is the comma-joined id string, such as the one itemSelect returns, so one
        // request assigns the category to all of those goods.
        val map  = mapOf("goods_id" to selectIds,"cate_id" to sortId)
        AppApiService.getInstance().windowGoodsDistributionClassification(map,object : NetObserver<BaseResponse<Any>>(application,false) {

            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...", context)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                MyToast.show(application, entity?.msg?:"")
                dismiss()
                // On success the calling activity is closed when one was given; a null context
                // skips this step.
                context?.finish()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(application, msg?:"")
                dismiss()
            }
        })
    }
}
