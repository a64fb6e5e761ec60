/*
 * Handles the reply to a nearby feed request. It logs the payload and clears the view model's
 * shared dynamicList when refreshing. If items came back it advances viewModel.page, then gives
 * each item a render helper (expand) chosen by its render_type. It appends the items and publishes
 * the list through dynamicLiveData. The list and the page counter live on DynamicViewModel, so
 * each request's isRefresh flag decides whether earlier items survive; errors publish the list
 * unchanged.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.DynamicBean
import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicFourPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicGifPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicGoodsExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicHorizontalVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicLongPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicMultiplePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicProfilePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicRecommendCircleExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicSinglePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicTextExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicTkLiveExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVerticalSmallVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVerticalVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVoiceExpand
import com.elnotor.banyou.utils.OnlyOneClick
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import com.elnotor.banyou.ui.dynamic.expand.DynamicLiveExpand

/**
 * index is copied onto every created expand as pageIndex; the context is handed to image
 * preloading.
 */
class DynamicNearbyObserver(
    private val viewModel: DynamicViewModel,
    private val isRefresh: Boolean,
    private val index: Int,
    context: Context,
    showLoading: Boolean
) :
    NetObserver<BaseResponse<DynamicBean>>(context, showLoading) {

    override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
        Log.e("动态圈子====", GsonUtils.toJson(entity?.data))
        if (isRefresh) {
            // Clearing runs before the null check on data, so a refresh with no data still
            // publishes an empty list.
            viewModel.dynamicList.clear()
        }
        entity?.data?.let {
            if (it.data.isNotEmpty()) {
                // The counter moves only when items arrived; for example, page 3 with an empty
                // reply stays 3.
                viewModel.page++
            }
            it.data.forEach { first ->
                first.msgdetail?.let { second ->
                    viewModel.glidePreloadImage(context, second.imgs_detail)
                    // Picks the layout helper by render_type; for example, 6 gives a voice expand,
                    // while 14 or any unlisted value gives null and the item is still added below
                    // without one.
                    val expand: DynamicBaseExpand? = when (second.render_type) {
                        0 -> DynamicSinglePictureExpand()
                        1 -> DynamicMultiplePictureExpand()
                        2 -> DynamicFourPictureExpand()
                        3 -> DynamicVerticalVideoExpand()
                        4 -> DynamicHorizontalVideoExpand()
                        5 -> DynamicProfilePictureExpand()
                        6 -> DynamicVoiceExpand()
                        7 -> DynamicRecommendCircleExpand()
                        8 -> DynamicGoodsExpand()
                        9 -> DynamicTkLiveExpand()
                        10 -> DynamicLongPictureExpand()
                        11 -> DynamicGifPictureExpand()
                        12 -> DynamicLiveExpand()
                        13 -> DynamicTextExpand()
                        20 -> DynamicVerticalSmallVideoExpand()
                        else -> null
                    }
                    expand?.let {
                        expand.pageIndex = index
                    }
                    // Routes UI events. "startVoice" carries the item position as an Int and is
                    // played against the whole list. "DYNAMIC_LIVE" carries an Int that goes with
                    // this expand to checkRoomStats, but only when OnlyOneClick allows the jump.
                    // Any other type is itself cast to Int for getCircleRecomed.
                    expand?.callBack = { type, data ->
                        if (type == "startVoice") {
                            val position = data as Int
                            viewModel.startVoice(position, viewModel.dynamicList)
                        } else if (type == "DYNAMIC_LIVE") {
                            if (OnlyOneClick.getInstant().isClickJump) {
                                viewModel.checkRoomStats(data as Int, expand)
                            }
                        } else {
                            viewModel.getCircleRecomed(type as Int)
                        }
                    }
                    // Items without msgdetail skip this block, so their expand field is left as it
                    // was.
                    first.expand = expand
                }
            }
            // All items are appended in the order received, including those that got no expand.
            viewModel.dynamicList.addAll(it.data)
        }
        // Posts the same list instance every time, so observers see later mutations of it.
        viewModel.dynamicLiveData.value = viewModel.dynamicList
    }

    override fun onError(code: Int, msg: String?) {
        // On failure the current list is posted unchanged, so observers still receive a value.
        viewModel.dynamicLiveData.value = viewModel.dynamicList
    }

    /**
     * The subscription handle is not kept, so this observer cannot be disposed through it.
     */
    override fun disposable(disposable: Disposable?) {

    }
}
