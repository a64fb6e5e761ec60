/*
 * Loads pages of goods, either for a live room or for the not-live case, into one in-memory list
 * and publishes it through allLiveData. It also handles per-item selection and runs delete,
 * pin-to-top and selling-point edits against the server. The start lambda picks which list request
 * to send and owns the page counter. Both list requests share allList and page: they clear on a
 * refresh or the first page and append otherwise. Selection flags live on the beans in allList, so
 * itemSelect and itemHaveSelect read whatever the last load left there.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.LivingGoodsBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class LiveProductsGoodsListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Next page to request. A refresh resets it to 1, and it advances only after a non-empty page
     * arrives.
     */
    private var page = 1

    /**
     * Shared by both list loaders and the selection lambdas. allLiveData is given this same list
     * instance.
     */
    val allList: MutableList<LivingGoodsBean> by lazy {
        LinkedList<LivingGoodsBean>()
    }
    /**
     * Receives a marker string after a successful delete or pin-to-top, and each action uses a
     * different value.
     */
    val notLivingAddGoodsData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * Carries the goods id and new content after a selling-point edit succeeds.
     */
    val notLivingSellData: MutableLiveData<Map<String,String>> by lazy {
        MutableLiveData<Map<String,String>>()
    }
    val allLiveData: MutableLiveData<List<LivingGoodsBean>> by lazy {
        MutableLiveData<List<LivingGoodsBean>>()
    }

    /**
     * isNotLiving chooses the request, and roomID is sent only with the live-room list.
     */
    val start = { isRefresh: Boolean, roomID: String, isNotLiving: Boolean ->
        if (isRefresh) {
            page = 1
        }
        if (!isNotLiving) {
            livingGetGoodsList(isRefresh, roomID)
        } else {
            notLivingGetGoodsList(isRefresh)
        }
    }
    // Toggles the item at the given index and returns the selected ids and goods types, comma-separated
    val itemSelect = { index: Int ->
        var selectIds = ""
        var shopType = ""
        allList.forEachIndexed { i, bean ->
            if (i == index) {
                // Only the tapped item flips and every other item keeps its flag, so selection
                // builds up across taps.
                bean.select=!bean.select
            }
            if (bean.select) {
                // Each selected item adds a trailing comma. For example, ids 7 and 9 give "7,9,",
                // which the trim below turns into "7,9". If nothing is selected, no trim happens.
                selectIds += "${bean.goods_id},"
                shopType += "${bean.goods_type},"
            }
        }
        allLiveData.value = allList
        if (selectIds.isNotEmpty())
            selectIds = selectIds.substring(0, selectIds.length - 1)

        if (shopType.isNotEmpty())
            shopType = shopType.substring(0, shopType.length - 1)

        mapOf("ids" to selectIds, "goodsType" to shopType)
    }
    /**
     * True when at least one loaded item is selected, and false for an empty list.
     */
    val itemHaveSelect = {
        allList.any {
            it.select
        }
    }
    private fun notLivingGetGoodsList(isRefresh: Boolean) {
        // The page size is a multiple of Constant.pageSize, the same as in the live-room request.
        var dataMap = mapOf(
            "page" to page,
            "pageSize" to Constant.pageSize * 5
        )
        AppApiService.getInstance().getNotLivingGoodsList(dataMap, object : NetObserver<BaseResponse<List<LivingGoodsBean>>>(getApplication(), false) {
            override fun disposable(disposable: Disposable?) {
            }

            override fun onSuccess(entity: BaseResponse<List<LivingGoodsBean>>?) {
                Log.d("直播商品列表===", GsonUtils.toJson(entity?.data))
                // The list also clears when page is 1, so a first load replaces old items even if
                // isRefresh is false. For example, if page 1 returns items, page becomes 2 and the
                // next load appends. An empty reply leaves page unchanged, so the next call asks
                // for the same page again.
                if (isRefresh || page == 1) {
                    allList.clear()
                }
                entity?.data.apply {
                    if (this != null) {
                        if (this.size > 0) {
                            page++
                        }
                        allList.addAll(this)
                    }
                }

                allLiveData.value = allList
            }

            // On failure the current list is posted again unchanged and page is not advanced.
            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(), msg ?: "")
                allLiveData.value = allList
            }

        })
    }
    /**
     * Works the same way as notLivingGetGoodsList, with room_id added to the request. It uses the
     * same page counter and list.
     */
    private fun livingGetGoodsList(isRefresh: Boolean, roomID: String) {
        var dataMap = mapOf(
            "page" to page,
            "pageSize" to Constant.pageSize * 5,
            "room_id" to roomID
        )
        AppApiService.getInstance().getLivingGoodsList(dataMap, object : NetObserver<BaseResponse<List<LivingGoodsBean>>>(getApplication(), false) {
            override fun disposable(disposable: Disposable?) {
            }

            override fun onSuccess(entity: BaseResponse<List<LivingGoodsBean>>?) {
                Log.d("直播商品列表===", GsonUtils.toJson(entity?.data))
                if (isRefresh || page == 1) {
                    allList.clear()
                }
                entity?.data.apply {
                    if (this != null) {
                        if (this.size > 0) {
                            page++
                        }
                        allList.addAll(this)
                    }
                }

                allLiveData.value = allList
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(), msg ?: "")
                allLiveData.value = allList
            }

        })
    }
    /**
     * selectIds and shopType match the comma-joined strings that itemSelect builds, and they are
     * sent as goods_id and type.
     */
    fun deleteGoods(selectIds:String,shopType: String,c:Context){
        var dataMap= mapOf("type" to shopType
            ,"goods_id" to selectIds)
        AppApiService.getInstance().anchorNotLivingDeleteGoodsList(dataMap,
            object :NetObserver<BaseResponse<Any>>(getApplication(),false){
                // The wait dialog opens when the request is subscribed, and both onSuccess and
                // onError close it.
                override fun disposable(disposable: Disposable?) {
                    showDialog("请稍后...",c)
                }

                override fun onSuccess(entity: BaseResponse<Any>?) {
                    notLivingAddGoodsData.value="failure"
                    dismiss()
                }

                override fun onError(code: Int, msg: String?) {
                    dismiss()
                    MyToast.show(c,msg?:"")
                }

            })
    }

    /**
     * Sends the same two fields as deleteGoods to the pin-to-top endpoint. On success it posts its
     * own marker on notLivingAddGoodsData.
     */
    fun topGoods(ids: String, shopType: String,c:Context) {
        var dataMap= mapOf("type" to shopType
            ,"goods_id" to ids)
        AppApiService.getInstance().anchorNotLivingTopGoods(dataMap,
            object :NetObserver<BaseResponse<Any>>(getApplication(),false){
                override fun disposable(disposable: Disposable?) {
                    showDialog("请稍后...",c)
                }

                override fun onSuccess(entity: BaseResponse<Any>?) {
                    notLivingAddGoodsData.value="top"
                    dismiss()
                }

                override fun onError(code: Int, msg: String?) {
                    dismiss()
                    MyToast.show(c,msg?:"")
                }
            })
    }

    /**
     * type is an Int that is sent as it is. On success, the posted id and content come from the
     * arguments, not from the server reply.
     */
    fun editSellingPoint(id:String,content:String,c:Context,type:Int){
        var dataMap= mapOf("type" to type
            ,"goods_id" to id,"content" to content)
        AppApiService.getInstance().anchorNotLivingSetSell(dataMap,
            object :NetObserver<BaseResponse<Any>>(getApplication(),false){
                override fun disposable(disposable: Disposable?) {
                    showDialog("请稍后...",c)
                }

                override fun onSuccess(entity: BaseResponse<Any>?) {
                    var map=mapOf("id" to id,"content" to content)
                    notLivingSellData.value=map
                    dismiss()
                }

                override fun onError(code: Int, msg: String?) {
                    dismiss()
                    MyToast.show(c,msg?:"")
                }

            })
    }




}
