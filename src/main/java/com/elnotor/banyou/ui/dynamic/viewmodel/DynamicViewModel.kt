/*
 * Backs the feed screens: it keeps one page counter per paged list, the filter fields and mode
 * flags that shape feed requests, and the mutable lists and LiveData the screens observe. Every
 * loading method follows the same path: it builds a request map from the parameters and the
 * relevant counter, then calls the AppApiService singleton. Each call passes either an inline
 * NetObserver or a named observer built with this view model, the Application and request context
 * such as refresh flag, tab index and row position, so results come back to this instance's
 * fields. Callers must set the mode flags and filter fields before getList, and call getSortData
 * before relying on sortSelectItem.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log
import android.view.View
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.MyFollowResponse
import com.elnotor.banyou.entity.response.RecommendListResponse
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.ui.dynamic.entity.CommentData
import com.elnotor.banyou.ui.dynamic.entity.ConfessionData
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.DynamicItemBean
import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean
import com.elnotor.banyou.ui.dynamic.entity.FollowBean
import com.elnotor.banyou.ui.dynamic.entity.ImgsDetail
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailBaseExpand
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.CircleInfoBean
import com.elnotor.banyou.ui.live.entity.MyCircleBean
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig
import com.star.baselibrary.util.GsonUtils
import io.reactivex.disposables.Disposable

/**
 * 动态模块ViewModel
 */
class DynamicViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Page counters, one per paged list. Each load method resets its own counter to 1 when
     * refreshing and otherwise sends the current value unchanged. Nothing in this class ever
     * advances them, but the observers receive this instance and can reach these internal fields.
     */
    internal var page = 1//附近动态页码
    internal var otherPage = 1//动态广场 页码
    internal var confessionPage = 1//告白气球列表
    internal var topicPage = 1//话题列表
    internal var commentPage = 1//评论列表 页码
    internal var compositePage = 1//综合列表 页码
    internal var searchPage = 1//综合搜索分页
    internal var userCenterPage = 1//个人中心动态数据页码
    internal var myFollowPage = 1//我的关注页码
    internal var circleRecomedPage = 1//推荐圈子列表页码
    /**
     * type, extend_type, circle_id, topic_id and is_recommend go into every getList request map,
     * even when empty or zero. type is also sent by getUserCenterList.
     */
    var type = "2"
    var extend_type = 1
    var circle_id = ""//圈子id
    var topic_id=""//话题id
    var is_recommend = 0//是否推荐的动态
    /**
     * Selection callback for the sort tabs. It is a val without an initializer, so init must
     * assign it.
     */
    val sortSelectItem: (Int) -> Unit
    /**
     * Mode flags for getList. When several are true, the order is nearby, then single circle, then
     * single topic. isComposite is not read anywhere in this class.
     */
    var isNearby = false//是否是附近
    var isOneCircle = false//是否是某个圈子的列表
    var isOneTipic = false//是否是某个话题的列表
    var isComposite = false//是否是综合搜索
    /**
     * Each list and LiveData below is created lazily on first access. Where a list and a LiveData
     * are paired, the LiveData is posted the list itself rather than a copy.
     */
    val sortList: MutableList<DynamicSortBean> by lazy { mutableListOf<DynamicSortBean>() }//排序类型数据
    val sortLiveData: MutableLiveData<List<DynamicSortBean>> by lazy { MutableLiveData<List<DynamicSortBean>>() }//排序类型回调
    val commentList: MutableList<CommentData> by lazy { mutableListOf<CommentData>() }//评论列表数据
    val commentLiveData: MutableLiveData<List<CommentData>> by lazy { MutableLiveData<List<CommentData>>() }//评论列表数据回调
    val dynamicList: MutableList<DynamicData> by lazy { mutableListOf<DynamicData>() }//动态 最新 列表数据
    val dynamicLiveData: MutableLiveData<List<DynamicData>> by lazy { MutableLiveData<List<DynamicData>>() }//动态 最新 列表数据回调
    val userDynamicList: MutableList<DynamicData> by lazy { mutableListOf<DynamicData>() }//个人中心动态列表数据
    val userDynamicLiveData: MutableLiveData<List<DynamicData>> by lazy { MutableLiveData<List<DynamicData>>() }//个人中心动态列表数据
    val compositeList: MutableList<DynamicData> by lazy { mutableListOf<DynamicData>() }//动态 综合搜索列表数据
    val compositeLiveData: MutableLiveData<List<DynamicData>> by lazy { MutableLiveData<List<DynamicData>>() }//动态 综合搜索列表数据回调
    val searchList: MutableList<DynamicData> by lazy { mutableListOf<DynamicData>() }//动态 综合搜索列表数据
    val searchLiveData: MutableLiveData<List<DynamicData>> by lazy { MutableLiveData<List<DynamicData>>() }//动态 综合搜索列表数据回调
    val confessionList: MutableList<ConfessionData> by lazy { mutableListOf<ConfessionData>() }//告白气球列表数据
    val confessionLiveData: MutableLiveData<List<ConfessionData>> by lazy { MutableLiveData<List<ConfessionData>>() }//告白气球列表回调
    val circleRecomedLiveData: MutableLiveData<MyCircleBean> by lazy { MutableLiveData<MyCircleBean>() }//推荐圈子列表
    val deleteCommentLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }//删除评论回调
    val evaluateDelLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }//删除二级评论回调
    val commentDetailLiveData: MutableLiveData<CommentData> by lazy { MutableLiveData<CommentData>() }//评论详情 回调
    val topicList: MutableList<Data> by lazy { mutableListOf<Data>() }//所有话题列表
    val topicLiveData: MutableLiveData<List<Data>> by lazy { MutableLiveData<List<Data>>() }//所有话题列表回调
    val dynamicDetailLiveData: MutableLiveData<DynamicDetailBaseExpand<Msgdetail>> by lazy { MutableLiveData<DynamicDetailBaseExpand<Msgdetail>>() }//动态详情
    val sendWhisperLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }//发送悄悄话 回调
    val likeDynamicLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }//点赞动态成功回调
    val blockingDynamicLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }//屏蔽动态成功回调
    val dynamicComment: MutableLiveData<String> by lazy { MutableLiveData<String>() }//动态评论 回调
    val dynamicToUserComment: MutableLiveData<String> by lazy { MutableLiveData<String>() }//跟用户评论 回调
    val dynamicCircleHeadFollowComment: MutableLiveData<String> by lazy { MutableLiveData<String>() }// 圈子关注回调
    val dynamicTopicHeadFollowComment: MutableLiveData<String> by lazy { MutableLiveData<String>() }// 话题详情关注回调
    val delDynamic: MutableLiveData<String> by lazy { MutableLiveData<String>() }// 删除动态
    val circleHeadInfo: MutableLiveData<CircleInfoBean> by lazy { MutableLiveData<CircleInfoBean>() }//圈子详情回调
    val followLiveData: MutableLiveData<MyFollowResponse> by lazy { MutableLiveData<MyFollowResponse>() }//个人关注列表
    val updateFollowLiveData: MutableLiveData<List<RecommendListResponse>> by lazy { MutableLiveData<List<RecommendListResponse>>() }//全部关注列表
    val userSearchFollowLiveData: MutableLiveData<FollowBean> by lazy { MutableLiveData<FollowBean>() }//判断用户关注状态回调
    val getTopdetailLiveData: MutableLiveData<Data> by lazy { MutableLiveData<Data>() }//获取话题回调
    val dynamicBeanLiveData: MutableLiveData<DynamicItemBean> by lazy { MutableLiveData<DynamicItemBean>() }//动态数据

    /**
     * Sort tab labels. Their order sets the order of the sort beans, and index 0 is the tab
     * selected by default.
     */
    private val sortListData = arrayListOf("最新", "附近", "圈子", "声音")

    init {
        // Marks exactly the entry whose index equals the argument as selected and clears all
        // others, then reposts the same list. For example, passing 2 selects only the third label.
        // An out-of-range value such as 7 leaves nothing selected. Before getSortData has run, the
        // list is empty and an empty list is posted.
        sortSelectItem = {
            sortList.forEachIndexed { index, dynamicSortBean ->
                dynamicSortBean.select = index == it
            }
            sortLiveData.value = sortList
        }
    }

    /**
     * 获取排序类型
     */
    fun getSortData() {
        // Clearing first keeps repeated calls from stacking extra copies of the four entries.
        sortList.clear()
        for (i in 0..sortListData.lastIndex) {
            val sortName = sortListData[i]
            // Only the first label (i == 0) starts out selected.
            val sort = DynamicSortBean(sortName, i == 0, 0)
            sortList.add(sort)
        }
        // LiveData.value is a main-thread setter, so getSortData and sortSelectItem must be called
        // from the main thread.
        sortLiveData.value = sortList
    }

    /**
     * 获取动态列表
     */
    fun getList(isRefresh: Boolean, pageIndex: Int) {
        // Chooses which counter feeds page_index. Nearby mode uses page. Otherwise tab index 4
        // uses myFollowPage and every other tab uses otherPage. For example, with isNearby false,
        // pageIndex 4 and isRefresh true, myFollowPage becomes 1 and mPage is 1. With isRefresh
        // false, the stored value is sent unchanged.
        val mPage =
                if (isNearby) {
                    page = if (isRefresh) {
                        1
                    } else {
                        page
                    }
                    page
                } else {
                    // The counter is still picked by pageIndex when isOneCircle or isOneTipic is
                    // set, so the circle and topic lists share otherPage, or myFollowPage on tab
                    // 4.
                    if (pageIndex == 4) {//关注
                        myFollowPage = if (isRefresh) {
                            1
                        } else {
                            myFollowPage
                        }
                        myFollowPage
                    } else {
                        otherPage = if (isRefresh) {
                            1
                        } else {
                            otherPage
                        }
                        otherPage
                    }
                }
        // Location is sent as "lng,lat" from AppConfig's current values. All filter keys are
        // always present, so an unset circle_id still goes out as an empty string.
        val map = mapOf("type" to type, "page_index" to mPage, "page_size" to Constant.pageSize, "is_recommend" to is_recommend, "extend_type" to extend_type, "circle_id" to circle_id,"topic_id" to topic_id, "location" to "${AppConfig.lng},${AppConfig.lat}")
        //附近 > 单个圈子 > 单个话题 > 关注 > 其他
        if (isNearby) {
            getDynamicNearby(isRefresh, map, pageIndex)
        } else if (isOneCircle) {
            getDynamicCircleList(isRefresh, map, pageIndex)
        }else if (isOneTipic){
            newTopicList(isRefresh, map, pageIndex)
        } else {
            if (pageIndex == 4) {
                getMyFollowDynamic(isRefresh, map, pageIndex)
            } else {
                getDynamicOther(isRefresh, map, pageIndex)
            }
        }


    }

    /**
     * 话题动态列表
     */
    private fun newTopicList(isRefresh: Boolean, map: Map<String, Any>, index: Int) {
        // The observer gets the refresh flag and tab index so it can tell whether to replace or
        // extend a list.
        AppApiService.getInstance().newTopicList(map, NewTopicListObserver(this, isRefresh, index, getApplication(), false))
    }

    /**
     * 检测房间是否开车
     */
    internal fun checkRoomStats(roomId: Int, expand: DynamicBaseExpand?) {
        // Asks the server about the room's state. The room id and the optional expand are handed
        // to the observer, which acts on the answer.
        AppApiService.getInstance().getVerifyRoom(mapOf("room_id" to roomId), CheckRoomStatsObserver(this, roomId, expand, getApplication(), false))
    }

    /**
     * 圈子动态列表
     */
    private fun getDynamicCircleList(isRefresh: Boolean, map: Map<String, Any>, index: Int) {
        val mApi = AppApiService.getInstance()
        mApi.dynamicCircleList(map, DynamicCircleListObserver(this, isRefresh, index, getApplication(), false))
    }

    /**
     * Default square feed, used for every non-nearby, non-circle, non-topic tab except index 4.
     */
    private fun getDynamicOther(isRefresh: Boolean, map: Map<String, Any>, index: Int) {
        val mApi = AppApiService.getInstance()
        mApi.getDynamicCircle(map, DynamicOtherObserver(this, isRefresh, index, getApplication(), false))
    }

    /**
     * Followed-users feed, reached only through getList with pageIndex 4.
     */
    private fun getMyFollowDynamic(isRefresh: Boolean, map: Map<String, Any>, index: Int) {
        val mApi = AppApiService.getInstance()
        mApi.getMyFollowDynamic(map, MyFollowDynamicObserver(this, isRefresh, index, getApplication(), false))
    }

    /**
     * 广场动态附近
     */
    private fun getDynamicNearby(isRefresh: Boolean, map: Map<String, Any>, index: Int) {
        val mApi = AppApiService.getInstance()
        mApi.getDynamicCircleNearby(map, DynamicNearbyObserver(this, isRefresh, index, getApplication(), false))
    }

    /**
     * 发送悄悄话
     */
    fun sendWhisper(map: Map<String, Any?>, context: Context) {
        // The caller's Context goes to the observer alongside the Application.
        AppApiService.getInstance().sendWhisper(map, SendWhisperObserver(this, context, getApplication(), false))
    }

    /**
     * The callback goes to the observer. Its parameter type is nullable here but non-null in
     * getGrassShareDetail.
     */
    fun getShareDetail(map: Map<String, Any?>, function: (ShareResponse?) -> Unit) {
        val mApi = AppApiService.getInstance()
        mApi.getShareParams(map, ShareDetailObserver(this, function, getApplication(), false))
    }

    fun getGrassShareDetail(map: Map<String, Any?>, callBack: (ShareResponse) -> Unit) {
        val mApi = AppApiService.getInstance()
        mApi.getGrassShareParams(map, GrassShareDetailObserver(this, callBack, getApplication(), false))
    }


    /**
     * 获取单个话题
     */
    fun getTopdetail(topicId: Int) {
        // On success the response data is posted, and this may be null when the body has none.
        AppApiService.getInstance().getTopdetail(mapOf("topic_id" to topicId), object : NetObserver<BaseResponse<Data>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Data>?) {
                getTopdetailLiveData.value = entity?.data
            }

            // The Disposable is ignored, so this view model keeps no handle with which to cancel
            // the request.
            override fun disposable(disposable: Disposable?) {

            }

            // On error only a toast is shown, with an empty message when msg is null.
            // getTopdetailLiveData keeps its previous value, unlike detailCircle, which posts
            // null.
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

        })
    }

    /**
     * 关注/取消关注 话题
     */
    fun followTopic(topicId: Int) {
        AppApiService.getInstance().followTopic(mapOf("topic_id" to topicId), object : NetObserver<BaseResponse<Any?>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any?>?) {
                // Shows the unfollow message only when data equals the string "0". Any other
                // value, including null, shows the follow message.
                MyToast.show(context, if ("0" == entity?.data) "取消关注成功" else "关注成功")
                // "Y" is posted after both follow and unfollow, so observers learn only that the
                // state changed, not its new value.
                dynamicTopicHeadFollowComment.value = "Y"
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

        })
    }

    /**
     * 关注/取消关注圈子
     */
    fun followCircle(circleId: Int, position: Int, index: Int) {
        val hashMap = mapOf("circle_id" to circleId)
        // Row position, tab index and circle id are handed to the observer so it can find the
        // affected item.
        AppApiService.getInstance().followCircle(hashMap, FollowCircleObserver(this, position, index, circleId, getApplication(), false))
    }

    /**
     * 点赞动态
     */
    fun likeDynamic(map: Map<String, Any?>, context: Context, position: Int, index: Int) {
        // The request map itself is also handed to the observer, along with position and tab
        // index.
        AppApiService.getInstance().likeDynamic(map, LikeDynamicObserver(this, context, position, index, map, getApplication(), false))
    }

    /**
     * 不看此人、不看圈子
     */
    fun blockingDynamic(map: Map<String, Any?>, context: Context, position: Int, index: Int) {
        // As in likeDynamic, the observer receives the map, position and tab index.
        AppApiService.getInstance().blockingDynamic(map, BlockingDynamicObserver(this, context, position, index, map, getApplication(), false))
    }

    /**
     * 告白气球列表
     */
    fun confessionList(isRefresh: Boolean) {
        // Refresh resets the counter to 1. Otherwise confessionPage is sent as it stands.
        confessionPage = if (isRefresh) {
            1
        } else {
            confessionPage
        }
        AppApiService.getInstance().confessionList(mapOf("page_size" to Constant.pageSize, "page_index" to confessionPage), ConfessionListObserver(this, isRefresh, getApplication(), false))
    }

    /**
     * 全部话题列表
     */
    fun topicList(isRefresh: Boolean) {
        topicPage = if (isRefresh) {
            1
        } else {
            topicPage
        }
        // The topic grid uses a fixed page size of 18 instead of Constant.pageSize.
        AppApiService.getInstance().topicList(mapOf("page_size" to 18, "page_index" to topicPage), TopicListObserver(this, isRefresh, getApplication(), false))
    }


    /**
     * 圈子详情
     */
    fun detailCircle(circle: Int) {
        val hashMap = mapOf("circle_id" to circle)
        AppApiService.getInstance().detailCircle(hashMap, object : NetObserver<BaseResponse<CircleInfoBean?>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<CircleInfoBean?>?) {
                // The response data is logged as JSON at error level before it is posted.
                Log.e("=====圈子详情", GsonUtils.toJson(entity?.data))
                circleHeadInfo.value = entity?.data
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
                // Posting null on failure lets observers tell a failed load apart from no load at
                // all.
                circleHeadInfo.value = null
            }

        })
    }

    /**
     * 获取动态详情
     */
    fun getDynamicDetail(id: Int, index: Int, position: Int) {
        val hashMap = mapOf("msg_id" to id)
        // Tab index and row position go to the observer together with the detail response.
        AppApiService.getInstance().dynamicDetail(hashMap, DynamicDetailObserver(this, index, position, getApplication(), false))
    }

    /**
     * 检测房间是否开车
     */
    fun checkDetailRoomStats(roomId: Int, expand: DynamicDetailBaseExpand<Msgdetail>) {
        // Same room check as checkRoomStats, but it carries the detail-screen expand, which cannot
        // be null.
        AppApiService.getInstance().getVerifyRoom(mapOf("room_id" to roomId), CheckDetailRoomStatsObserver(this, roomId, expand, getApplication(), false))
    }

    /**
     * 获取单个评论列表
     */
    fun getCommentList(isRefresh: Boolean, id: Int) {
        commentPage = if (isRefresh) {
            1
        } else {
            commentPage
        }
        // Comments are requested by the post id under the key "fcmid", with the shared page size.
        val hashMap = mapOf("fcmid" to id, "page_size" to Constant.pageSize, "page_index" to commentPage)
        AppApiService.getInstance().dynamicCommentList(hashMap, CommentListObserver(this, isRefresh, getApplication(), false))
    }

    /**
     * 发表评论
     */
    fun dynamicComment(c: Context, map: Map<String, Any?>) {
        // Posting is handed entirely to the observer, which receives the caller's Context.
        AppApiService.getInstance().dynamicComment(map, DynamicCommentObserver(this, c, getApplication(), false))
    }

    /**
     * 删除动态
     */
    fun delDynamic(c: Context, id: Int, pos: Int, index: Int) {
        val map = mapOf("msg_id" to id)
        // Position, tab index and the post id go to the observer so the deleted row can be
        // located.
        AppApiService.getInstance().delMessage(map, DelDynamicObserver(this, pos, index, id, c, getApplication(), false))
    }

    /**
     * 评论详情（楼中楼）
     */
    fun dynamicCommentDetailList(id: Int) {
        val map = mapOf("commentid" to id)
        AppApiService.getInstance().dynamicCommentDetailList(map, object : NetObserver<BaseResponse<CommentData?>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<CommentData?>?) {
                // Posts the comment with its nested replies, or null when the response has no
                // data.
                commentDetailLiveData.value = entity?.data
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onError(code: Int, msg: String?) {
                // Unlike most handlers here, the toast uses the Application rather than the
                // observer's context. commentDetailLiveData is then reset to null.
                MyToast.show(getApplication(), msg ?: "")
                commentDetailLiveData.value = null
            }

        })
    }

    /**
     * 草评详情（楼中楼）
     */
    fun grassCommentDetailListList(id: Int) {
        val map = mapOf("commentid" to id)
    }

    /**
     * 草评 跟用户评论
     */
    fun dynamicToUserComment(c: Context, map: Map<String, Any?>) {
        // Reply-to-user comments use their own endpoint and observer, but take the same
        // map-and-Context shape as dynamicComment.
        AppApiService.getInstance().dynamicToUserComment(map, DynamicToUserCommentObserver(this, c, getApplication(), false))
    }

    /**
     * 获取关注列表
     */
    fun getFollowData() {
        // Sends a null parameter map. Success posts entity.data to followLiveData. Failure only
        // shows a toast and leaves followLiveData as it was.
        AppApiService.getInstance().currentFollow(null, object : NetObserver<BaseResponse<MyFollowResponse>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<MyFollowResponse>) {
                followLiveData.value = entity.data
            }

            override fun onError(code: Int, msg: String) {
                MyToast.show(context,msg)
            }

            override fun disposable(disposable: Disposable) {
            }

        })
    }

    /**
     * 获取关注列表2
     */
    fun getFollowData2(offset: Int, v: View?) {
        // The nullable View goes to the observer along with the recommendation offset.
        AppApiService.getInstance().recommend(mapOf("offset" to offset), FollowData2Observer(this, v, getApplication(), false))
    }


    /**
     * 综合搜索
     */
    fun compositeList(isRefresh: Boolean, key: String, index: Int) {
        // compositePage is separate from searchPage, so the two search lists page independently.
        compositePage = if (isRefresh) {
            1
        } else {
            compositePage
        }
        val map = mapOf("keyword" to key, "page_index" to compositePage, "page_size" to Constant.pageSize)
        AppApiService.getInstance().dynamicComposite(map, CompositeListObserver(this, isRefresh, index, getApplication(), false))
    }

    /**
     * 判断用户关注状态
     */
    internal fun followUserId(position: Any?, user: Any?) {
        // Arguments are untyped. A non-String user becomes an empty user id, and a non-Int
        // position becomes 0. For example, a position of "3" passed as a String yields index 0.
        val userId = if (user is String) {
            user
        } else {
            ""
        }
        val index = if (position is Int) {
            position
        } else {
            0
        }
        // The index is wrapped in a mutable int holder for the observer. is_return is always sent
        // as 0.
        AppApiService.getInstance().getFollow(mapOf("user_id" to userId, "is_return" to 0), FollowUserIdObserver(this, kotlin.jvm.internal.Ref.IntRef().also { it.element = index }, getApplication(), false))
    }

    fun getUserCenterList(refresh: Boolean, index: Int, userId: String) {
        userCenterPage = if (refresh) {
            1
        } else {
            userCenterPage
        }
        // Reuses the type field, so the user-center list is filtered by whatever feed type was
        // last set.
        AppApiService.getInstance().getUserCenterDynamic(mapOf("page_index" to userCenterPage, "page_size" to Constant.pageSize, "type" to type, "user_id" to userId), GetUserCenterListObserver(this, refresh, index, getApplication(), false))
    }

    /**
     * 推荐圈子列表
     */
    fun getCircleRecomed(p: Int) {
        // circleRecomedPage is sent without ever being reset here, so it stays 1 unless something
        // else changes it. The page size is fixed at 3.
        AppApiService.getInstance().circleRecomed(mapOf("page_index" to circleRecomedPage, "page_size" to 3), CircleRecomedObserver(this, p, getApplication(), false))
    }

    internal fun startVoice(position: Int, list: List<DynamicData>) {
        // Only the item at position plays; every other item is stopped and has its time reset to
        // 0. For example, with position 2 in a list of five, item 2 starts and items 0, 1, 3 and 4
        // stop. A position outside the list, such as -1, stops them all.
        for (i in 0..list.lastIndex) {
            if (position == i) {
                list[i].playVoice = true
                // When expand is null, the safe call skips playback, but playVoice has already
                // been set to true.
                list[i].expand?.startVoice(list[i].msgdetail, i)
            } else {
                list[i].playVoice = false
                list[i].playVoiceTime = 0
                list[i].expand?.stopVoice()
            }
        }
    }


    /**
     * 预加载图片
     */
    internal fun glidePreloadImage(mContext: Context, imgUserList: List<ImgsDetail>?) {
        // A null list gives a size of 0, so the loop does not run. Each image's smallpicture is
        // preloaded, even when it is null.
        for (i in 0 until (imgUserList?.size ?: 0)) {
            GlideUtil.getInstance().preload(mContext, imgUserList?.get(i)?.smallpicture)
        }
    }

    /**
     * 删除一级评论
     */
    fun deleteComment(commentid: Int?, c: Context, position: Int) {
        // A null commentid is still put into the map as-is, and position is handed to the
        // observer.
        val map = mapOf("commentid" to commentid)
        AppApiService.getInstance().deleteComment(map, DeleteCommentObserver(this, c, position, getApplication(), false))
    }


    /**
     * 删除二级评论
     */
    fun evaluateDel(commentid: Int?, c: Context, position: Int) {
        // Second-level comments are deleted under the key "commentmsgid" rather than "commentid".
        val map = mapOf("commentmsgid" to commentid)
        AppApiService.getInstance().evaluateDel(map, EvaluateDelObserver(this, c, position, getApplication(), false))
    }

    /**
     * 综合搜索
     */
    fun searchList(isRefresh: Boolean, keyWord: String, index: Int) {
        // Uses the dynamicSearch endpoint with searchPage, separate from compositeList's
        // dynamicComposite and compositePage.
        searchPage = if (isRefresh) {
            1
        } else {
            searchPage
        }
        val map = mapOf("keyword" to keyWord, "page_index" to searchPage, "page_size" to Constant.pageSize)
        AppApiService.getInstance().dynamicSearch(map, SearchListObserver(this, isRefresh, index, getApplication(), false))
    }
}
