/*
 * Parses a page of posts for a circle into the shared dynamicList on DynamicViewModel. On refresh
 * the list is cleared first. Each post whose msgdetail is present gets its images preloaded and is
 * given a layout handler chosen by render_type. That handler carries the page index and a callback
 * that routes item actions back into the view model. The list is then published through
 * dynamicLiveData, on error as well.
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

class DynamicCircleListObserver(private val viewModel: DynamicViewModel, private val isRefresh: Boolean,private val index: Int, context: Context, showLoading: Boolean): NetObserver<BaseResponse<DynamicBean>>(context,showLoading) {
    override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
        Log.e("指定动态圈子====",GsonUtils.toJson(entity?.data))
        // The list is cleared before the response is inspected, so a refresh with a null or empty
        // payload publishes an empty list.
        if (isRefresh) viewModel.dynamicList.clear()
        entity?.run {
            data?.run {
                // An empty page leaves otherPage unchanged, so the next load asks for the same
                // page again.
                if (!data.isNullOrEmpty()) {
                    viewModel.otherPage++
                    for (bean in this.data){
                        bean.msgdetail?.run {
                            // Preloading runs for each post before its handler is chosen, so
                            // images can be cached by the time the list renders.
                            viewModel.glidePreloadImage(context,this.imgs_detail)
                            //一条动态可能被解析为多种类型,需要回调出去进行相应处理
                            var expand : DynamicBaseExpand? = null
                            // Each render_type number selects one layout handler. For example, 13
                            // gives the text handler and 20 the small vertical video handler. Any
                            // number not listed, such as 14, leaves expand null, so that post has
                            // no handler.
                            when(this.render_type){
                                0 -> expand = DynamicSinglePictureExpand()
                                1 -> expand = DynamicMultiplePictureExpand()
                                2 -> expand = DynamicFourPictureExpand()
                                3 -> expand = DynamicVerticalVideoExpand()
                                4 -> expand = DynamicHorizontalVideoExpand()
                                5 -> expand = DynamicProfilePictureExpand()
                                6 -> expand = DynamicVoiceExpand()
                                7 -> expand = DynamicRecommendCircleExpand()
                                8 -> expand = DynamicGoodsExpand()
                                9 -> expand = DynamicTkLiveExpand()
                                10 -> expand = DynamicLongPictureExpand()
                                11 -> expand = DynamicGifPictureExpand()
                                12 -> expand = DynamicLiveExpand()      // 直播
                                13 -> expand = DynamicTextExpand()        // 纯文本数据
                                20 -> expand = DynamicVerticalSmallVideoExpand()
                                else -> {}
                            }
                            //动态数据布局
                            expand?.run {
                                // The page index passed in the constructor goes on every handler
                                // created from this response.
                                this.pageIndex = index
                                // Handler actions come back as a type string plus untyped data.
                                // For "startVoice", data is cast to Int and passed with the whole
                                // dynamicList. For "DYNAMIC_LIVE", the call goes through only when
                                // the OnlyOneClick gate allows a jump, and then the Int and this
                                // handler go to checkRoomStats.
                                this.callBack = { type, data ->
                                    when(type){
                                        "startVoice" -> viewModel.startVoice(data as Int,viewModel.dynamicList)
                                        "DYNAMIC_LIVE" -> if (OnlyOneClick.getInstant().isClickJump) viewModel.checkRoomStats(data as Int,expand)
                                    }
                                }
                            }
                            // This assignment also runs when no handler matched, so an unknown
                            // render_type stores null here.
                            bean.expand = expand
                            // The same index is recorded here as well, next to the handler.
                            index_n = index
                        }
                    }
                    // Every bean from the page is appended, including those whose msgdetail was
                    // null and were skipped above.
                    viewModel.dynamicList.addAll(data)
                }
            }
        }
        // Publishes the shared list itself, so observers see later changes made to dynamicList.
        viewModel.dynamicLiveData.value = viewModel.dynamicList

    }

    override fun onError(code: Int, msg: String?) {
        viewModel.dynamicLiveData.value = viewModel.dynamicList

    }

    override fun disposable(disposable: Disposable?) {

    }

}
