/*
 * Turns a comment-list response into state on DynamicViewModel. The shared commentList is the
 * accumulator: a refresh empties it, and each non-null page advances commentPage and appends its
 * items. The whole list is posted to commentLiveData on both success and error.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.CommentBean
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

class CommentListObserver(private val viewModel: DynamicViewModel,private val isRefresh: Boolean,context: Context,showLoading: Boolean): NetObserver<BaseResponse<CommentBean>>(context,showLoading) {
    override fun onSuccess(entity: BaseResponse<CommentBean>?) {
        Log.e("评论列表===",GsonUtils.toJson(entity?.data))
        // Clearing happens before the payload is checked, so a refresh that returns nothing still
        // empties the list.
        if (isRefresh) viewModel.commentList.clear()
        entity?.data?.run {
            viewModel.commentPage++
            viewModel.commentList.addAll(this.data)
        }
        // This runs even when entity or data is null. A failed refresh therefore publishes an
        // empty list rather than stale comments.
        viewModel.commentLiveData.value = viewModel.commentList
    }

    override fun onError(code: Int, msg: String?) {
        viewModel.commentLiveData.value = viewModel.commentList

    }

    override fun disposable(disposable: Disposable?) {

    }

}
