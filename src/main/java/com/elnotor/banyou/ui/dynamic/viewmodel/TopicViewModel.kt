/*
 * Loads the topic list page by page and keeps every loaded item in topicList, which is published
 * to topicLiveData after each reply. A refresh sets the page back to 1. Only a successful reply
 * that carries data moves the page counter forward. Errors publish the current list again without
 * changing it.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.elnotor.banyou.ui.dynamic.entity.TopicCircleBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.utils.Constant
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class TopicViewModel(application: Application) : BaseViewModel(application) {


    /**
     * The next page index to request; an example is traced at the success callback.
     */
    internal var topicPage = 1

    /**
     * The same list instance is posted to topicLiveData each time, so observers get this object
     * after it has changed.
     */
    val topicList: MutableList<Data> by lazy {
        LinkedList<Data>()
    }

    val topicLiveData: MutableLiveData<List<Data>> by lazy {
        MutableLiveData<List<Data>>()
    }


    /**
     * When isRefresh is true, loading starts again from page 1; when false, it requests topicPage,
     * the first page not yet loaded.
     */
    fun getList(isRefresh: Boolean) {

        if (isRefresh) {
            topicPage = 1
        }
        val map = mapOf(
            "page_size" to Constant.pageSize,
            "page_index" to topicPage
        )

        AppApiService.getInstance().topicList(map, object : NetObserver<BaseResponse<TopicCircleBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<TopicCircleBean>?) {
                Log.e("=====话题列表", GsonUtils.toJson(entity?.data))

                // The old items are cleared here in the callback, not before the request, so they
                // stay visible until the reply arrives.
                if (isRefresh) {
                    topicList.clear()
                }
                // Example: a refresh loads page 1 and topicPage becomes 2, so the next load asks
                // for page 2. If data is null, the page stays the same and nothing is added, but a
                // refresh still leaves the list empty.
                entity?.data?.let { page ->
                    topicPage++
                    topicList.addAll(page.data)
                }
                topicLiveData.value = topicList
            }

            override fun disposable(disposable: Disposable?) {
            }

            // Republishing lets observers end their loading state even when the request fails.
            override fun onError(code: Int, msg: String?) {
                topicLiveData.value = topicList
            }


        })

    }


}
