/*
 * Handles a search-page network response for DynamicViewModel. On success it may first clear
 * viewModel.searchList, then gives each returned item a display expand chosen by its render_type
 * and appends the items. It then publishes the list through searchLiveData. Each expand gets this
 * observer's index as pageIndex and a SearchListCallback bound to the expand, its item and this
 * observer. An error republishes the list unchanged, so searchLiveData observers hear back after
 * either outcome.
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
import com.elnotor.banyou.ui.dynamic.expand.DynamicSortTitleExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicTextExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicTkLiveExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicUserExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVerticalSmallVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVerticalVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVoiceExpand
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import com.elnotor.banyou.ui.dynamic.expand.DynamicLiveExpand

/**
 * isRefresh decides whether earlier results are dropped, and index is copied into every expand
 * built from this response.
 */
class SearchListObserver(
    val viewModel: DynamicViewModel, private val isRefresh: Boolean,
    private val index: Int, context: Context, showLoading: Boolean,
) : NetObserver<BaseResponse<DynamicBean>>(
    context, showLoading
) {
    override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
        Log.e("动态圈子====", GsonUtils.toJson(entity?.data))
        // The clear runs before the body is checked, so a refresh whose response or data is null
        // leaves searchList empty and publishes that empty list.
        if (isRefresh) viewModel.searchList.clear()
        entity?.also {
            it.data?.also {
                // searchPage only advances when the page holds at least one item, so an empty page
                // leaves it as is.
                if (it.data.isNotEmpty()) viewModel.searchPage++
                it.data.forEach {
                    // Items without msgdetail get no image preloading, and their expand field is
                    // not touched.
                    it.msgdetail?.also { bean ->
                        viewModel.glidePreloadImage(this.context, bean.imgs_detail)
                        var expand: DynamicBaseExpand? = null
                        // render_type values 0 to 15 and 20 each map to an expand class. Any other
                        // value, such as 16, leaves expand null, and the item is still added with
                        // a null expand.
                        when (bean.render_type) {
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
                            11->expand=DynamicGifPictureExpand()
                            12->expand=DynamicLiveExpand()
                            13->expand=DynamicTextExpand()
                            14->expand=DynamicUserExpand()
                            15->expand=DynamicSortTitleExpand()
                            20->expand=DynamicVerticalSmallVideoExpand()
                        }
                        expand?.apply {
                            pageIndex = index
                            // Inside apply, this is the new expand and it is the current item. The
                            // expand is wrapped in a Ref.ObjectRef before it is handed to the
                            // callback.
                            setCallback(SearchListCallback(kotlin.jvm.internal.Ref.ObjectRef<DynamicBaseExpand>().also { ref -> ref.element = this }, it, this@SearchListObserver))
                        }
                        it.expand = expand
                    }
                }
                viewModel.searchList.addAll(it.data)

            }
        }
        // setValue dispatches even when the same list instance is passed again, which is how
        // appended pages reach the UI. It must run on the main thread.
        viewModel.searchLiveData.value = viewModel.searchList
    }

    override fun onError(code: Int, msg: String?) {
        viewModel.searchLiveData.value = viewModel.searchList
    }

    override fun disposable(disposable: Disposable?) {}
}
