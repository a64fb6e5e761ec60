/*
 * Handles the response for a user's personal-center post list and publishes the result. On success
 * it may first clear viewModel.userDynamicList, then gives each post an expand object chosen by
 * its render_type, appends the page and pushes the list to userDynamicLiveData. The expand also
 * gets the page index and a UserCenterListCallback. On error the current list is pushed again
 * unchanged, so observers get a value either way.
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
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import com.elnotor.banyou.ui.dynamic.expand.DynamicLiveExpand

/**
 * 描述  个人中心动态列表
 */
class GetUserCenterListObserver(private val viewModel:DynamicViewModel,private val refresh:Boolean,private val index: Int,context: Context,isToast: Boolean) : NetObserver<BaseResponse<DynamicBean>>(context,isToast) {
    /**
     * Nothing happens when the subscription starts, so unlike LikeDynamicObserver no loading
     * dialog is shown.
     */
    override fun disposable(disposable: Disposable?) {
    }

    override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
        Log.e("动态圈子====", GsonUtils.toJson(entity?.data))
        // The list is cleared before the response is checked, so a refresh whose data is null
        // still ends with an empty list being published.
        if (refresh) viewModel.userDynamicList.clear()
        val data = entity?.data
        if (data != null) {
            // The page counter only moves when items came back: userCenterPage 2 with 10 items
            // becomes 3, and with 0 items it stays 2.
            if (data.data.isNotEmpty()) viewModel.userCenterPage++
            val list = data.data
            for (d in list) {
                // A post without msgdetail gets no new expand or callback, but it is still
                // appended with the rest of the list below.
                val msgDetail = d.msgdetail ?: continue
                viewModel.glidePreloadImage(context,msgDetail.imgs_detail)//预加载图片
                // Any render_type outside 0 to 13 and 20 maps to null, so that post's expand is
                // set to null. The constants are all distinct, so their order in the when does not
                // matter.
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
                // Safe calls mean a null expand gets no page index and no callback.
                baseExpand?.pageIndex = index
                // The callback gets a reference holder wrapping this same expand, together with
                // the post and the view model.
                baseExpand?.setCallback(UserCenterListCallback(kotlin.jvm.internal.Ref.ObjectRef<DynamicBaseExpand>().also { it.element = baseExpand }, d, viewModel))
                d.expand = baseExpand
            }
            // The whole page is appended, including posts skipped above.
            viewModel.userDynamicList.addAll(list)
        }
        // The same list instance is set each time through setValue, which must run on the main
        // thread.
        viewModel.userDynamicLiveData.value = viewModel.userDynamicList
    }

    /**
     * Errors republish the list as it stands, without clearing it or changing the page.
     */
    override fun onError(code: Int, msg: String?) {
        viewModel.userDynamicLiveData.value = viewModel.userDynamicList
    }
}
