/*
 * Handles the response for recommended circles. A non-null payload advances circleRecomedPage, is
 * tagged with the list position it was requested for, and is published through
 * circleRecomedLiveData.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.entity.MyCircleBean
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

/**
 * 获取推荐的圈子
 */
class CircleRecomedObserver(private val viewModel: DynamicViewModel,private val position: Int, context: Context, showLoading: Boolean): NetObserver<BaseResponse<MyCircleBean>>(context,showLoading) {
    override fun onSuccess(entity: BaseResponse<MyCircleBean>?) {
        entity?.let {
            it.data?.run {
                viewModel.circleRecomedPage++
                this.position = this@CircleRecomedObserver.position
                viewModel.circleRecomedLiveData.value = this
            }
        }
        // Runs after the increment. For example, page 2 returning two items goes to page 3 and is
        // then reset to 1, so paging starts over.
        if (entity?.data?.data.isNullOrEmpty() || entity!!.data!!.data!!.size < 3)  viewModel.circleRecomedPage = 1

    }

    override fun disposable(disposable: Disposable?) {

    }

    override fun onError(code: Int, msg: String?) {

    }

}
