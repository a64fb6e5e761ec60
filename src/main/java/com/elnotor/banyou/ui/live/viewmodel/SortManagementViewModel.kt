/*
 * Keeps a paged list of shop window categories in memory and lets the screen add, rename, delete
 * and select categories, or assign a goods item to one. Every network result edits the single
 * allListData list and republishes that same list object through sortLiveData, so observers always
 * see all pages loaded so far. start moves forward through the pages with page, which only
 * advances after a non-empty reply. addNewSort reloads from the first page, while deleteSort and
 * updateSort change the list in place by position. The dialog shown in disposable is closed by
 * dismiss on both the success and the error path.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.ShopWindowSortBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class SortManagementViewModel(application: Application):BaseViewModel(application) {

    /**
     * Next page to request. A refresh or a successful add resets it to 1, and each non-empty page
     * raises it by one.
     */
    private var page=1

    private val allListData:MutableList<ShopWindowSortBean> by lazy {
        LinkedList<ShopWindowSortBean>()
    }

    val sortLiveData:MutableLiveData<List<ShopWindowSortBean>> by lazy {
        MutableLiveData<List<ShopWindowSortBean>>()
    }

    /**
     * Passing false appends the next page, while passing true starts again from page 1.
     */
    fun start(isRefresh:Boolean){
        if (isRefresh){
            page=1
        }
       val pams= mapOf(
            "page" to page,
            "pageSize" to Constant.pageSize
        )
       AppApiService.getInstance().getShopWindowSortList(pams,object : NetObserver<BaseResponse<LinkedList<ShopWindowSortBean>>>(getApplication(),false){
           override fun disposable(disposable: Disposable?) {

           }

           override fun onSuccess(entity: BaseResponse<LinkedList<ShopWindowSortBean>>?) {
               Log.d("获取橱窗分类列表===",GsonUtils.toJson(entity?.data))
               // page is still 1 when the first load came back empty, so a later non-refresh call
               // replaces the list rather than appending to it. For example, if the first load
               // returns nothing, page stays 1, and the next start(false) clears the list and asks
               // for page 1 again.
               if (isRefresh||page==1){
                   allListData.clear()
               }
               entity?.data?.apply {
                   // a non-empty page moves on to the next one
                   if (size>0){
                       page++
                   }
                   allListData.addAll(this)
               }

              // This is published even when data is null, so observers get the kept list on every
              // successful reply.
              sortLiveData.value=allListData
           }

           override fun onError(code: Int, msg: String?) {
               MyToast.show(getApplication(),msg?:"")
               allListData.addAll(LinkedList())
               sortLiveData.value=allListData
               viewModelResult?.result(code)
           }

       } )
    }

    fun addNewSort(textName:String,context:Context){
        val pams= mapOf( "cate_name" to textName )
        AppApiService.getInstance().addShopWindowSort(pams,object : NetObserver<BaseResponse<Any>>(getApplication(),false){
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...",context)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                MyToast.show(getApplication(),entity?.msg?:"")
                // Reloading from page 1 brings in the new category in the server's order instead
                // of inserting it locally.
                page=1
                start(true)
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(),msg?:"")
                dismiss()
            }

        } )
    }

    fun deleteSort(id:Int,position: Int,context:Context){
        val pams= mapOf( "cate_id" to id )
        AppApiService.getInstance().deleteShopWindowSort(pams,object : NetObserver<BaseResponse<Any>>(getApplication(),false){
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...",context)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                MyToast.show(getApplication(),entity?.msg?:"")
                // position must index allListData as last published, and the entry is removed only
                // after the server confirms.
                allListData.removeAt(position)
                sortLiveData.value=allListData
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(),msg?:"")
                dismiss()
            }

        } )
    }

    fun updateSort(id:Int,textName: String,position: Int,context:Context){
        val pams= mapOf(
            "cate_id" to id,
            "cate_name" to textName
        )
        AppApiService.getInstance().updatedShopWindowSort(pams,object : NetObserver<BaseResponse<Any>>(getApplication(),false){
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...",context)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                MyToast.show(getApplication(),entity?.msg?:"")
                allListData[position].cate_name=textName
                sortLiveData.value=allListData
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(),msg?:"")
                dismiss()
            }

        } )
    }

    /**
     * cateId may be null and is put into the map as null.
     */
    fun goodsAddSort(goodsId:String,cateId:Int?,context: Activity?){
        val pams= mapOf(
            "goods_id" to goodsId,
            "cate_id" to cateId
        )
        AppApiService.getInstance().windowGoodsDistributionClassification(pams,object : NetObserver<BaseResponse<Any>>(getApplication(),false){
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...",context)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                MyToast.show(getApplication(),entity?.msg?:"")
                dismiss()
                // Sets the result with an empty Intent and closes the screen only when an activity
                // was given. With a null context, only the dialog is dismissed.
                context?.setResult(121, Intent())
                context?.finish()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(),msg?:"")
                dismiss()
            }

        } )
    }


    /**
     * Marks only the entry at position as selected, clears every other flag, republishes the list
     * and returns that entry. A position outside the list clears all flags and returns null.
     */
    val itemSelect={ position:Int->
        var item:ShopWindowSortBean?=null
        allListData.forEachIndexed { index, shopWindowSortBean ->
            shopWindowSortBean.isSelect=position==index
            if (shopWindowSortBean.isSelect){
                item=shopWindowSortBean
            }
        }
        sortLiveData.value=allListData
        item
    }

    /**
     * Reads the selection without changing it. If several entries are flagged, the last one in
     * list order is returned, and null is returned when none is.
     */
    val getItemSelect={
        var item:ShopWindowSortBean?=null
        allListData.forEachIndexed { index, shopWindowSortBean ->
            if (shopWindowSortBean.isSelect){
                item=shopWindowSortBean
            }
        }
        item
    }
}
