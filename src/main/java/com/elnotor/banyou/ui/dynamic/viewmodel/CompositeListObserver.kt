/*
 * Turns one page of the composite dynamic feed into list items held by the view model. On success
 * a refresh first clears viewModel.compositeList. Each item that has msgdetail then gets a view
 * expand chosen by render_type, plus the page index and a callback that sends voice, live and
 * follow actions back to the view model. The items are appended and the whole list is published
 * through compositeLiveData. On error the current list is republished unchanged, so observers
 * still receive a value.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.DynamicBean
import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicComprehensiveLiveExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicFourPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicGifPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicGoodsExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicHorizontalVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicLongPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicMultiplePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicProfilePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicRecommendCircleExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicSinglePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicSortTitleExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicTextExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicTkLiveExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicUserExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVerticalSmallVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVerticalVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVoiceExpand
import com.elnotor.banyou.utils.OnlyOneClick
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import com.elnotor.banyou.ui.dynamic.expand.DynamicLiveExpand

/**
 * 综合
 */
class CompositeListObserver(
        private val viewModel: DynamicViewModel,
        private val isRefresh: Boolean,
        private val index: Int,
        v: Context,
        isHide: Boolean
) : NetObserver<BaseResponse<DynamicBean>>(v, isHide) {

    override fun onError(code: Int, msg: String?) {
        viewModel.compositeLiveData.value = viewModel.compositeList;
    }

    override fun disposable(d: Disposable?) {
    }

    override fun onSuccess(data: BaseResponse<DynamicBean>?) {
        Log.e("动态圈子====", GsonUtils.toJson(data?.data))
        // The list is cleared before the null check, so a refresh whose response has no data
        // publishes an empty list.
        if (isRefresh) {
            viewModel.compositeList.clear()
        }
        if (data?.data != null) {
            // compositePage moves forward only when the page had items, so an empty page leaves
            // the counter unchanged.
            if (data.data.data.isNotEmpty()) {
                viewModel.compositePage++
            }
            data.data.data.forEach {
                // Items without msgdetail are still appended, but they get no expand or callback
                // here.
                if (it.msgdetail != null) {
                    viewModel.glidePreloadImage(context, it.msgdetail.imgs_detail)
                    // Any render_type not listed, for example 17, 18, 19 or 21, yields null, so
                    // that item gets a null expand and no callback.
                    val stylesBaseExpand: DynamicBaseExpand? = when (it.msgdetail.render_type) {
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
                        14 -> DynamicUserExpand()
                        15 -> DynamicSortTitleExpand()
                        16 -> DynamicComprehensiveLiveExpand()
                        20 -> DynamicVerticalSmallVideoExpand()
                        else -> null
                    }
                    stylesBaseExpand?.pageIndex = index
                    // The lambda captures this expand, so checkRoomStats receives the same
                    // instance that raised the live tap.
                    stylesBaseExpand?.callBack = { key, value ->
                        if (key == "startVoice") {
                            // For both "startVoice" and "DYNAMIC_LIVE", value must be an Int, or
                            // the cast throws ClassCastException.
                            val position = value as Int
                            viewModel.startVoice(position, viewModel.compositeList)
                        } else if (key == "DYNAMIC_LIVE") {
                            // Ignore repeated taps before opening the live room
                            if (OnlyOneClick.getInstant().isClickJump) {
                                viewModel.checkRoomStats(value as Int, stylesBaseExpand)
                            }
                        } else {
                            // Every other key is passed, together with its value, to followUserId
                            // unchanged.
                            viewModel.followUserId(key, value)
                        }
                    }
                    it.expand = stylesBaseExpand
                }
            }
            // New items go after the existing ones in server order, which keeps earlier pages
            // ahead of later ones.
            viewModel.compositeList.addAll(data.data.data)
        }
        // The same list instance is published on both success paths, including when data was null.
        viewModel.compositeLiveData.value = viewModel.compositeList;

    }

}
