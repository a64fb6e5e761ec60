/*
 * Turns a share-list response into one ShareResponse and hands it to the caller's callback. On a
 * server or network error it only shows the message as a toast. Whether a loading indicator
 * appears is passed on to NetObserver through the constructor flag.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.ShareListResponse
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

class GrassShareDetailObserver(
    private val viewModel: DynamicViewModel, private val callBack: (ShareResponse) -> Unit,
    context: Context, shouldShowLoading: Boolean
) : NetObserver<BaseResponse<ShareListResponse>>(context, shouldShowLoading) {
    override fun onSuccess(entity: BaseResponse<ShareListResponse>?) {
        val shareResponse = ShareResponse().apply {
            descr = entity?.data?.descr
            share_key = entity?.data?.share_key
            title = entity?.data?.title
            url = entity?.data?.url
            // Thumbnails joined into one comma-separated string
            var imgs = ""
            // Each thumbnail gets a trailing comma, so the list [a, b] builds "a,b,".
            entity?.data?.thumb?.forEach {
                imgs += "$it,"
            }
            // Drops the final comma, turning "a,b," into "a,b"; a null or empty thumbnail list
            // leaves thumb as an empty string.
            if (imgs.isNotEmpty()) imgs = imgs.substring(0, imgs.length - 1)
            thumb = imgs
        }
        callBack(shareResponse)
    }

    override fun disposable(disposable: Disposable?) {
    }

    override fun onError(code: Int, msg: String?) {
        MyToast.show(context, msg ?: "")
    }
}
