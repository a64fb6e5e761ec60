/*
 * A view model that sends the grass screens' network requests: a paged follow list, an
 * offset-based live list, posting and deleting comments, following a user, and toggling likes on
 * comments and replies. The paging counters live in the view model, so each call either resets its
 * counter (on refresh) or continues from the value left by earlier calls. Most methods report
 * success only through a callback passed in by the caller, and show a toast on error. The follow
 * call also opens a waiting dialog when its request is subscribed and closes it on any outcome.
 */
package com.elnotor.banyou.thr.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.elnotor.banyou.thr.entity.GrassKtTopicBean
import com.elnotor.banyou.thr.entity.GrassLiveBean
import com.elnotor.banyou.thr.entity.MsgDetail
import com.elnotor.banyou.ui.dynamic.entity.CommentData
import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.utils.Constant
import com.bx.shopMall.bean.MyFouncs
import com.bx.shopMall.net.AppApiService
import com.bx.shopMall.net.NetObserver
import com.elnotor.banyou.entity.response.MasterClickItemResponse
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.entity.GetMsg
import com.star.baselibrary.util.MyToast

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class GrassViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each LiveData is created with by lazy, so it is built on first read and the same instance is
     * returned afterwards.
     */
    val grassLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val grassDeleteLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**推荐数据*/
    val recommendListData: LinkedList<GetMsg.ListBean> by lazy { LinkedList<GetMsg.ListBean>() }
    /**
     * Carries the LinkedList type itself rather than a read-only List, unlike the sort LiveData
     * below.
     */
    val recommendLiveData: MutableLiveData<LinkedList<GetMsg.ListBean>> by lazy { MutableLiveData<LinkedList<GetMsg.ListBean>>() }
    val grassTopicLiveData: MutableLiveData<GrassKtTopicBean> by lazy { MutableLiveData<GrassKtTopicBean>() }
    val grassTopicFollowLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val grassCommentSizeLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val grassDetailLiveData: MutableLiveData<MsgDetail> by lazy { MutableLiveData<MsgDetail>() }

    val grassDetailErrorLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val commentDetailLiveData: MutableLiveData<CommentData> by lazy { MutableLiveData<CommentData>() }

    /**排序选项*/
    val sortList: LinkedList<DynamicSortBean> by lazy { LinkedList<DynamicSortBean>() }
    val sortLiveData: MutableLiveData<List<DynamicSortBean>> by lazy { MutableLiveData<List<DynamicSortBean>>() }
    //草直播筛选列表
    val sortLiveGrassList: LinkedList<DynamicSortBean> by lazy { LinkedList<DynamicSortBean>() }
    val sortLiveGrassData: MutableLiveData<List<DynamicSortBean>> by lazy { MutableLiveData<List<DynamicSortBean>>() }


    /**
     * Nullable callback that takes an Int and two untyped values; it is only assigned through
     * setGrassCallBackResult.
     */
    var grassCallBack: ((Int, Any?, Any?) -> Unit)? = null

    fun setGrassCallBackResult(c: (Int, Any?, Any?) -> Unit) {
        grassCallBack = c
    }

    //分页计数
    private var liveOffset = 0
    /**
     * One-based page index used only by getFollowList; it is public, so a caller can read or
     * overwrite it between calls.
     */
    var page = 1
    private var sortPage = 1
    private var recommendPage = 1
    private var commentPage = 1


    /**
     * A refresh sets the page back to 1; otherwise the page left by the last successful call is
     * requested. For example, two successful non-refresh calls after a refresh request pages 1 and
     * then 2.
     */
    fun getFollowList(isRefresh: Boolean, topicId: Int?, index: Int?) {
        page = if (isRefresh) 1 else page
        val map = HashMap<String, Any>().apply {//参数
            put("page_index", page)
            put("page_size", Constant.pageSize)
        }
        // This reduces to "index is 6 or 7"; a null index or any other value takes the general
        // follow endpoint in the else branch.
        if (index != null && index == 7 || index != null && index == 6) {
            // A null topicId is sent as 0, and render_type is added only for index 7. For example,
            // index 7 with topicId null sends topic_id 0 and render_type 7.
            map.put("topic_id", if (topicId != null) topicId else 0)
            if (index == 7) {
                map.put("render_type", index)
            }
            AppApiService.getInstance().getMyFouncsTopicList(map, object : NetObserver<BaseResponse<MyFouncs>>(getApplication(), false) {
                override fun onSuccess(entity: BaseResponse<MyFouncs>?) {
                    entity?.data?.apply {
                        // The page advances only when the response carries data, so a null body
                        // makes the next call request the same page again.
                        this@GrassViewModel.page++
                    }
                }

                override fun disposable(disposable: Disposable?) {


                }

                override fun onError(code: Int, msg: String?) {
                    // The topic branch shows the error message, while the general branch's onError
                    // below does nothing.
                    MyToast.show(context, msg ?: "")
                }
            })
        } else {
            AppApiService.getInstance().getMyFouncs(map, object : NetObserver<BaseResponse<MyFouncs>>(getApplication(), false) {
                override fun onSuccess(entity: BaseResponse<MyFouncs>?) {
                    entity?.data?.apply {
                        this@GrassViewModel.page++
                    }
                }

                override fun disposable(disposable: Disposable?) {


                }

                override fun onError(code: Int, msg: String?) {

                }
            })
        }

    }

    /**
     * 这与上面的分页不一样，采取的是 offset 分页
     * */
    fun getGrassLive(isRefresh: Boolean, keyID: Int) {
        // Offset paging: a refresh sends offset 0, and any other call sends the current liveOffset
        // unchanged.
        liveOffset = if (isRefresh) 0 else liveOffset
        val map = mapOf("offset" to liveOffset, "room_second_channel" to keyID)
        // The fully qualified names pick the com.elnotor.banyou.api service and observer rather
        // than the imported com.bx.shopMall.net classes that share those names.
        com.elnotor.banyou.api.AppApiService.getInstance().getGrassLiveList(map, object : com.elnotor.banyou.api.NetObserver<BaseResponse<LinkedList<GrassLiveBean>>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<LinkedList<GrassLiveBean>>) {}
            override fun disposable(disposable: Disposable?) {
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }
        })
    }

    //评论草
    fun sendLeaveCommentGrass(map: Map<String, Any?>, callBack: () -> Unit) {
        // The caller's callback runs only on success and receives nothing from the response; on
        // failure only a toast is shown.
        com.elnotor.banyou.api.AppApiService.getInstance().evaluateMsg(map, object : com.elnotor.banyou.api.NetObserver<BaseResponse<Any>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                callBack()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {
            }

        })
    }

    //删除评论
    fun deleteCommentGrass(map: Map<String, Any?>, callBack: () -> Unit) {
        // Same contract as sendLeaveCommentGrass: the callback runs on success, and a toast is
        // shown on error.
        com.elnotor.banyou.api.AppApiService.getInstance().deleteComments(map, object : com.elnotor.banyou.api.NetObserver<BaseResponse<Any>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                callBack()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {
            }

        })
    }

    //删除草评
    fun evaluateDel(map: Map<String, Any>, callBack: () -> Unit) {
        // Unlike the two methods above, this map's values are non-null Any.
        com.elnotor.banyou.api.AppApiService.getInstance().evaluateDels(map, object : com.elnotor.banyou.api.NetObserver<BaseResponse<Any>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                callBack()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {
            }

        })
    }

    fun follow(userId: String, c: Context, callBack: (Int) -> Unit) {
        val map = mapOf("user_id" to userId)
        com.elnotor.banyou.api.AppApiService.getInstance().masterFollow(
            map,
            object : com.elnotor.banyou.api.NetObserver<BaseResponse<MasterClickItemResponse>>(getApplication(), false) {
                // The waiting dialog is shown on the caller-supplied context c when the request is
                // subscribed, before any result arrives.
                override fun disposable(disposable: Disposable) {
                    //显示弹窗
                    this@GrassViewModel.showDialog("请稍后...",c)

                }


                override fun onSuccess(entity: BaseResponse<MasterClickItemResponse>?) {
                    // The status from the response goes to the caller, with 0 used when the
                    // response or its data is null. The dialog is dismissed on both success and
                    // error so it never stays open after a result.
                    callBack.invoke(entity?.data?.status ?: 0);
                    this@GrassViewModel.dismiss()
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(context, msg ?: "")
                    this@GrassViewModel.dismiss()
                }

            }
        )
    }

    //草评论点赞取消赞
    fun commentLike(id: Int, callBack: (flag: Boolean) -> Unit) {
        val map = mapOf("commentid" to id)
        com.elnotor.banyou.api.AppApiService.getInstance().onClickLike(map, object : com.elnotor.banyou.api.NetObserver<BaseResponse<*>>(getApplication(), false) {
            override fun disposable(disposable: Disposable) {
            }

            override fun onSuccess(entity: BaseResponse<*>) {
                try {
                    // The like state is read by turning data into a string and parsing it as an
                    // Int. "1" gives true and "0" gives false. A value such as 1.0 becomes "1.0",
                    // which throws NumberFormatException; the exception is caught and printed, and
                    // the callback is not called.
                    val flag = entity.data.toString().toInt()
                    callBack.invoke(flag == 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onError(code: Int, msg: String) {
                // On error this uses the MyToast from com.elnotor.banyou.view.new_view, not the
                // imported one, and passes msg straight through because the parameter is non-null
                // here.
                com.elnotor.banyou.view.new_view.MyToast.show(context, msg)
            }
        })
    }

    //草评论回复点赞取消赞
    fun commentMassageLike(id: Int, callBack: (flag: Boolean) -> Unit) {
        // Mirrors commentLike for a reply: the id is sent as commentmsgid to evaluateLive, and the
        // result is parsed the same way.
        val map = mapOf("commentmsgid" to id)
        com.elnotor.banyou.api.AppApiService.getInstance().evaluateLive(map, object : com.elnotor.banyou.api.NetObserver<BaseResponse<*>>(getApplication(), false) {
            override fun disposable(disposable: Disposable) {
            }

            override fun onSuccess(entity: BaseResponse<*>) {
                try {
                    val flag = entity.data.toString().toInt()
                    callBack.invoke(flag == 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(code: Int, msg: String) {
                com.elnotor.banyou.view.new_view.MyToast.show(context, msg)
            }
        })
    }
}
