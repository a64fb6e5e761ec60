/*
 * Handles one page of the followed-users dynamic feed. It attaches an expand object chosen by
 * render type to each item, appends the items to the view model's dynamicList and publishes that
 * list through dynamicLiveData. The list and the myFollowPage counter live in DynamicViewModel and
 * carry over between calls, so a refresh clears the list before the new page is merged. Each
 * item's callback sends voice playback, live-room checks and circle recommendations back to the
 * view model. On error the unchanged list is published again, so observers still get a result.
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

class MyFollowDynamicObserver(
    private val viewModel: DynamicViewModel, private val isRefresh: Boolean,
    private val index: Int,
    context: Context, shouldShowLoading: Boolean
) : NetObserver<BaseResponse<DynamicBean>>(context, shouldShowLoading) {
    override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
        Log.e("动态圈子====",GsonUtils.toJson(entity?.data))
        // The list is cleared before the null check, so a refresh whose response has no data
        // publishes an empty list.
        if (isRefresh) viewModel.dynamicList.clear()
        if(entity?.data != null){
            // The page counter moves on only when items came back, so an empty page is requested
            // again next time.
            if (entity.data!!.data.isNotEmpty()) {
                viewModel.myFollowPage ++
            }
            entity.data!!.data.forEach { bean ->
                bean.msgdetail?.let {
                    viewModel.glidePreloadImage(context, it.imgs_detail)
                    // Pick the item layout by render type
                    val expand: DynamicBaseExpand? = when (it.render_type) {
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
                        20 -> DynamicVerticalSmallVideoExpand()
                        12 -> DynamicLiveExpand()
                        13 -> DynamicTextExpand()
                        else -> {
                            null
                        }
                    }
                    // Every item on this page records the same index that was passed to the
                    // observer.
                    expand?.pageIndex = index

                    // The "startVoice" and "DYNAMIC_LIVE" tags expect an Int in data; any other
                    // tag must itself be an Int, which goes to getCircleRecomed.
                    expand?.setCallback{ s: Any?, data: Any? ->
                        if (s == "startVoice") {
                            viewModel.startVoice(data as Int, viewModel.dynamicList)
                        } else if (s == "DYNAMIC_LIVE"){
                            // The live-room check runs only when OnlyOneClick allows a jump, and
                            // it receives this item's own expand.
                            if(OnlyOneClick.getInstant().isClickJump)
                                viewModel.checkRoomStats(data as Int,expand)
                        }else {
                            viewModel.getCircleRecomed(s as Int)
                        }
                    }
                    bean.expand = expand
                }
            }
            viewModel.dynamicList.addAll(entity.data!!.data)
        }


        viewModel.dynamicLiveData.value = viewModel.dynamicList
    }

    override fun disposable(disposable: Disposable?) {
    }

    override fun onError(code: Int, msg: String?) {
        viewModel.dynamicLiveData.value = viewModel.dynamicList
    }
}
