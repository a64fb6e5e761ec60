/*
 * Loads pages of dynamic posts for a circle or a topic and publishes the accumulated list through
 * circleLiveData. getList picks the endpoint by which id is positive, and both success callbacks
 * share circleList and the page counter. A refresh resets page to 1 and clears the list once the
 * response arrives. Each non-empty response appends its items and advances page. On error the
 * current list is republished unchanged, so set circle_id or topic_id before calling getList.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.util.Log
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.DynamicBean
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.utils.Constant
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils
import io.reactivex.disposables.Disposable
import java.util.LinkedList

class CircleDetailViewModel(application: Application) : BaseViewModel(application) {
    val circleLiveData: MutableLiveData<List<DynamicData>> by lazy { MutableLiveData<List<DynamicData>>() }
    /**
     * Holds every item loaded across pages; circleLiveData is given this same list object, not a
     * copy.
     */
    val circleList: MutableList<DynamicData> by lazy { LinkedList<DynamicData>() }
    /**
     * Next page index to request; it starts at 1 and only moves forward when a response carries
     * items.
     */
    internal var page = 1
    var circle_id = -1
    var topic_id = -1
    var extend_type = 2

    fun getList(isRefresh: Boolean) {
        // A non-refresh call reuses page as the last success left it: after page 1 returned items
        // page is 2, and an empty page 2 leaves it at 2.
        page = if (isRefresh) 1 else page
        val map = mapOf(
            "page_index" to page,
            "page_size" to Constant.pageSize,
            "extend_type" to extend_type,
            "circle_id" to circle_id,
            "topic_id" to topic_id
        )
        // If neither id is above 0, no request is made and circleLiveData is not updated; if both
        // are, both requests run and write into the same list and counter.
        if (circle_id > 0) {
            getDynamicCircleList(isRefresh, map)
        }
        if (topic_id > 0) {
            newTopicList(isRefresh, map)
        }

    }

    /**
     * 圈子动态详情界面
     */
    private fun getDynamicCircleList(isRefresh: Boolean, map: Map<String, Any>) = AppApiService.getInstance()
        .dynamicCircleList(map, object : NetObserver<BaseResponse<DynamicBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
                Log.e("指定动态圈子====", GsonUtils.toJson(entity?.data))
                // The list is cleared only when the refresh response arrives, so the old items
                // stay published until then.
                if (isRefresh) circleList.clear()
                entity?.run {
                    data?.run {
                        if (!data.isNullOrEmpty()) {
                            page++
                            circleList.addAll(data)
                        }
                    }
                }
                circleLiveData.value = circleList
            }

            override fun disposable(disposable: Disposable?) {
            }

            override fun onError(code: Int, msg: String?) {
                circleLiveData.value = circleList
            }
        })

    /**
     *  圈子话题详情界面
     */
    private fun newTopicList(isRefresh: Boolean, map: Map<String, Any>) = AppApiService.getInstance()
        .newTopicList(map, object : NetObserver<BaseResponse<DynamicBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<DynamicBean>?) {
                Log.e("指定动态话题====", GsonUtils.toJson(entity?.data))
                if (isRefresh) circleList.clear()
                entity?.run {
                    data?.run {
                        if (!data.isNullOrEmpty()) {
                            page++
                            circleList.addAll(data)
                        }
                    }
                }
                circleLiveData.value = circleList
            }

            override fun disposable(disposable: Disposable?) {
            }

            // As with the circle request, page and circleList stay as they were after a failed
            // call.
            override fun onError(code: Int, msg: String?) {
                circleLiveData.value = circleList
            }

        })
}
