/*
 * Fills viewModel.topicList from a topic page response and publishes it through topicLiveData
 * after both success and error.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.elnotor.banyou.ui.dynamic.entity.TopicCircleBean
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

class TopicListObserver(
    private val viewModel: DynamicViewModel,
    private val isRefresh: Boolean, context: Context, showLoading: Boolean
) :
    NetObserver<BaseResponse<TopicCircleBean>>(context, showLoading) {
    override fun onSuccess(entity: BaseResponse<TopicCircleBean>?) {
        Log.e("=====话题列表", GsonUtils.toJson(entity?.data))
        if (isRefresh) {
            viewModel.topicList.clear()
            // A refresh restarts the list with one fixed Data entry at its head, so a refreshed
            // page of 5 topics yields 6 entries.
            viewModel.topicList.add(Data("搜索更多话题", 0, -2, "#话题广场", null, null))
        }
        entity?.also {
            it.data?.also {
                // Unlike the search list, topicPage advances whenever data is non-null, even if
                // its list is empty.
                viewModel.topicPage++
                viewModel.topicList.addAll(it.data)
            }
        }
        viewModel.topicLiveData.value = viewModel.topicList
    }

    override fun onError(code: Int, msg: String?) {
        viewModel.topicLiveData.value = viewModel.topicList
    }

    override fun disposable(disposable: Disposable?) {}
}
