/*
 * Builds the detail-screen handler for a single post. When the response carries a Msgdetail, its
 * images are preloaded and render_type picks a detail layout handler. The handler then receives
 * the post, the index and position from the constructor, and a callback for live-room actions. The
 * result is published through dynamicDetailLiveData. A null response or payload posts nothing, and
 * an error only invokes the view model's dataResult hook.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailBaseExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailFourPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailGifPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailGoodsExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailHorizontalVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailLiveExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailLongPictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailMultiplePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailProfilePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailRecommendCircleExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailSinglePictureExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailSmallVerticelVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailTKLiveExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailTextExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailVerticelVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailVoiceExpand
import com.elnotor.banyou.utils.OnlyOneClick
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

class DynamicDetailObserver(private val viewModel: DynamicViewModel,private val index: Int,private val position: Int, context: Context, showLoading: Boolean): NetObserver<BaseResponse<Msgdetail>>(context,showLoading) {
    override fun onSuccess(entity: BaseResponse<Msgdetail>?) {
        entity?.let {
            it.data?.run {
                // Preloading starts before the handler is chosen, so the detail images can load
                // while the layout is set up.
                viewModel.glidePreloadImage(context,this.imgs_detail)
                //一条动态可能被解析为多种类型,需要回调出去进行相应处理
                var expand : DynamicDetailBaseExpand<Msgdetail>? = null
                // The numbers match those used for list items, but each one maps to the detail
                // variant. For example, 6 gives DynamicDetailVoiceExpand. Any number not listed
                // leaves expand null.
                when(this.render_type){
                    0 -> expand = DynamicDetailSinglePictureExpand()
                    1 -> expand = DynamicDetailMultiplePictureExpand()
                    2 -> expand = DynamicDetailFourPictureExpand()
                    3 -> expand = DynamicDetailVerticelVideoExpand()
                    4 -> expand = DynamicDetailHorizontalVideoExpand()
                    5 -> expand = DynamicDetailProfilePictureExpand()
                    6 -> expand = DynamicDetailVoiceExpand()
                    7 -> expand = DynamicDetailRecommendCircleExpand()
                    8 -> expand = DynamicDetailGoodsExpand()
                    9 -> expand = DynamicDetailTKLiveExpand()
                    10 -> expand = DynamicDetailLongPictureExpand()
                    11 -> expand = DynamicDetailGifPictureExpand()
                    12 -> expand = DynamicDetailLiveExpand()      // 直播
                    13 -> expand = DynamicDetailTextExpand()        // 纯文本
                    20 -> expand = DynamicDetailSmallVerticelVideoExpand()
                    else -> {}
                }
                //动态数据布局
                expand?.run {
                    // it.data is the same Msgdetail as the receiver of this block, so the handler
                    // holds the post it will render.
                    this.t = it.data
                    // The qualified names are needed because the handler's own index and position
                    // properties shadow the observer's fields inside this block.
                    this.index = this@DynamicDetailObserver.index
                    this.position = this@DynamicDetailObserver.position
                    // Only "DYNAMIC_LIVE" is handled here. It acts when the OnlyOneClick gate
                    // allows a jump and then passes the Int data and this handler to
                    // checkDetailRoomStats.
                    this.callBack = { type, data ->
                        when(type){
                            "DYNAMIC_LIVE" -> if (OnlyOneClick.getInstant().isClickJump) viewModel.checkDetailRoomStats(data as Int,expand)
                        }
                    }
                }
                // This value is posted even when no render_type matched, so observers can receive
                // null.
                viewModel.dynamicDetailLiveData.value = expand
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        // Nothing is posted to dynamicDetailLiveData on error. Only dataResult is invoked, and
        // only if it is set.
        viewModel.dataResult?.invoke()
    }

    override fun disposable(disposable: Disposable?) {

    }

}
