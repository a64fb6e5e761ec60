/*
 * Backs the live-stream goods editing screen. It adds a goods item, loads one item's detail and
 * saves edits through AppApiService, and it supplies a fixed list of order platforms. Results come
 * back through NetObserver callbacks and are published to LiveData fields for the screen to
 * observe. The adding and editing calls show a loading dialog when they subscribe and dismiss it
 * on success or error, so each needs a Context that can host a dialog.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.GoodsDetailBean
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils
import io.reactivex.disposables.Disposable

class EditLiveGoodsViewModel(application: Application): BaseViewModel(application) {

    /**
     * Written by both addGoods (with the response data as a string, possibly null) and
     * editGoodsInformation (with the fixed text "成功"), so an observer cannot tell which call
     * succeeded from this field alone.
     */
    val addSuccessLiveData by lazy { MutableLiveData<String>() }

    val goodsDetailLiveData by lazy { MutableLiveData<GoodsDetailBean?>() }


    val linkLiveData by lazy { MutableLiveData<List<String>>() }//下单方式

    /**
     * Publishes four fixed platform names in a set order; LiveData's value setter must run on the
     * main thread.
     */
    fun getLinkSort(){
        val linkList = arrayListOf("淘宝", "天猫", "京东", "拼多多")
        linkLiveData.value = linkList
    }

    fun addGoods(map: MutableMap<String, String>, context: Context) {
        // The caller's map is copied into a HashMap<String, Any> to match the API's parameter
        // type. The dialog opens from the disposable callback at subscribe time.
        AppApiService.getInstance().addGoods(HashMap<String, Any>(map), object : NetObserver<BaseResponse<Any?>>(getApplication<Application>(), false) {
            override fun onSuccess(entity: BaseResponse<Any?>?) {
                Log.d("手动添加商品===", GsonUtils.toJson(entity))
                addSuccessLiveData.value = entity?.data?.toString()
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication<Application>(), msg ?: "")
                dismiss()
            }

            override fun disposable(disposable: Disposable?) {
                showDialog("正在添加", context)
            }
        })
    }


    fun getGoodsDetail(id: String, anchorGoods: String, shopType: String) {

        val map = mapOf(
            Pair("goods_id", id),
            Pair("shop_type", shopType)
        )
        // No dialog is shown for this request. A successful response with no data still posts null
        // to goodsDetailLiveData.
        AppApiService.getInstance().shopWindowGoodsDetail(map, object : NetObserver<BaseResponse<GoodsDetailBean?>>(getApplication<Application>(), false) {
            override fun onSuccess(entity: BaseResponse<GoodsDetailBean?>?) {
                Log.d("商品详情===", GsonUtils.toJson(entity?.data))
                goodsDetailLiveData.value = entity?.data
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication<Application>(), msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {
            }
        })
    }

    fun editGoodsInformation(goodsDetailBean: GoodsDetailBean?, c: Context) {
        // The bean goes through Gson into a fastjson JSONObject. Any key whose value is null is
        // then set to an empty string. Only existing keys are overwritten, so the loop changes no
        // entries while it iterates.
        val jsonObject = JSONObject.parseObject(GsonUtils.toJson(goodsDetailBean))
        for (mutableEntry in jsonObject) {
            val key = mutableEntry.key
            if (mutableEntry.value == null) {
                jsonObject[key] = ""
            }
        }
        AppApiService.getInstance().editWindowGoodsDetail(jsonObject, object : NetObserver<BaseResponse<Any?>>(getApplication<Application>(), false) {
            override fun onSuccess(entity: BaseResponse<Any?>?) {
                // The toast shows the server's msg, or an empty string if it is missing. Observers
                // always receive the fixed text "成功", not the response data.
                dismiss()
                MyToast.show(context, entity?.msg ?: "")
                addSuccessLiveData.value = "成功"
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(c, msg ?: "")
                dismiss()
            }

            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...", c)
            }
        })
    }
}
