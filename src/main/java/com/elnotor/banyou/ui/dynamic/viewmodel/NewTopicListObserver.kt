/*
 * Handles the response for a topic's post list. It works like the personal-center observer but
 * uses viewModel.dynamicList, otherPage and dynamicLiveData. Each expand gets an inline callback
 * that handles only the voice and live-room events. A refresh clears the list first, and the list
 * is always published, even on error.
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
 * 描述  指定动态话题列表
 */
class NewTopicListObserver(private val viewModel:DynamicViewModel,private val refresh:Boolean,private val index: Int,context: Context,isToast: Boolean) : NetObserver<BaseResponse<DynamicBean>>(context,isToast) {
    override fun disposable(disposable: Disposable?) {
    }

    override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
        Log.e("指定动态话题====", GsonUtils.toJson(entity?.data))
        // Clearing comes before the empty check, so a refresh that returns nothing publishes an
        // empty list.
        if (refresh) viewModel.dynamicList.clear()
        val data = entity?.data
        val list = data?.data
        // A null or empty page skips both the counter and the append: otherPage 1 with an empty
        // result stays 1.
        if (list != null && list.isNotEmpty()) {
            viewModel.otherPage++
            for (d in list) {
                // Posts without msgdetail are skipped here but still appended with the whole list
                // below.
                val msgDetail = d.msgdetail ?: continue
                viewModel.glidePreloadImage(context,msgDetail.imgs_detail)//预加载图片
                // Unmapped render_type values give a null expand, which the safe calls below then
                // skip.
                val baseExpand: DynamicBaseExpand? = when (msgDetail.render_type) {
                    0 -> DynamicSinglePictureExpand()//单图
                    1 -> DynamicMultiplePictureExpand()//多图
                    2 -> DynamicFourPictureExpand()//四图
                    3 -> DynamicVerticalVideoExpand()//竖视频
                    4 -> DynamicHorizontalVideoExpand()//横视频
                    5 -> DynamicProfilePictureExpand()
                    6 -> DynamicVoiceExpand()//语音动态
                    7 -> DynamicRecommendCircleExpand()//推荐圈子
                    8 -> DynamicGoodsExpand()//商品动态
                    9 -> DynamicTkLiveExpand()
                    10 -> DynamicLongPictureExpand()//长图
                    11 -> DynamicGifPictureExpand()//Gif动态
                    //小视频
                    20 -> DynamicVerticalSmallVideoExpand()
                    12-> DynamicLiveExpand()
                    13->DynamicTextExpand()//纯文本
                    else -> null
                }
                // The callback matches events by string. startVoice plays the voice item at the
                // Int in t2 against dynamicList. Any event other than these two is ignored,
                // whereas SearchListCallback passes such events to followUserId.
                baseExpand?.pageIndex = index
                //语音
                baseExpand?.setCallback { t, t2 ->
                    if (t == "startVoice") viewModel.startVoice(t2 as Int,viewModel.dynamicList)
                    //直播间
                    else if (t == "DYNAMIC_LIVE") {
                        // Only the live-room event is subject to
                        // OnlyOneClick.getInstant().isClickJump. When that is false the event is
                        // dropped, and startVoice is never checked this way.
                        if (!OnlyOneClick.getInstant().isClickJump) return@setCallback
                        // The lambda captures this post's own expand, so the room check stays tied
                        // to the item that raised the event. A non-Int t2 makes the cast throw.
                        viewModel.checkRoomStats(t2 as Int, baseExpand)
                    }
                }
                // Assigned even when null, so a post with an unknown render_type loses any earlier
                // expand.
                d.expand = baseExpand
            }
            // The page is appended only in the non-empty branch.
            viewModel.dynamicList.addAll(list)
        }
        // The list is published whether or not anything was added.
        viewModel.dynamicLiveData.value = viewModel.dynamicList
    }

    override fun onError(code: Int, msg: String?) {
        // On error the existing list is pushed again unchanged.
        viewModel.dynamicLiveData.value = viewModel.dynamicList
    }
}
