/*
 * Handles the result of a confession list request for DynamicViewModel. On success it appends the
 * returned page to the view model's shared confessionList, clearing the list first when isRefresh
 * is set, then republishes the list. On error it republishes the unchanged list.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.ConfessionBean
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

class ConfessionListObserver(val viewModel: DynamicViewModel,
                             val isRefresh:Boolean,
                             context: Context,
                             showLoading:Boolean)  :NetObserver<BaseResponse<ConfessionBean>>(context,showLoading){

    override fun onSuccess(entity: BaseResponse<ConfessionBean>?) {
        Log.e("=====告白列表",GsonUtils.toJson(entity?.data))
        if(isRefresh){
            viewModel.confessionList.clear()
        }
        // The page counter only advances when data is non-null, so a null body leaves
        // confessionPage where it was but still republishes the list.
        entity?.data?.let {
            viewModel.confessionPage++
            viewModel.confessionList.addAll(it.data)
        }
        viewModel.confessionLiveData.value=viewModel.confessionList
    }

    override fun disposable(disposable: Disposable?) {
    }

    override fun onError(code: Int, msg: String?) {
        viewModel.confessionLiveData.value=viewModel.confessionList
    }
}
