/*
 * Loads paged live-room lists for the tabs of a live listing screen and runs the requests that
 * lead into a room. Each list method resets or advances its own offset and sends it to
 * AppApiService. On success its NetObserver clears the backing LinkedList when the offset is zero,
 * appends the page, publishes it through a MutableLiveData, and reports through callBack whether
 * the page had items. The hot, recently and show lists share liveLiveData through dataIntegration,
 * while nearby, shopping and PK each publish to their own LiveData. Room entry goes checkRoom,
 * then optionally payMoney, then enterRoom, each answering through callBack with a type string.
 */
package com.elnotor.banyou.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.LiveNetObserver
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.ShoppingGuideBean
import com.elnotor.banyou.entity.response.bean.EnterRoomBean
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.entity.response.bean.LiveHotPkBean
import com.elnotor.banyou.entity.response.bean.VerifyRoomBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.LiveNearbyBean
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class TabLiveRoomViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Single listener for every result: type is "isLoadMore" with a Boolean, "checkRoom" with a
     * VerifyRoomBean, or "enterRoom" with a Bundle, and roomId is an empty string for list loads.
     * While it is null, lists still update but no result reaches the screen.
     */
    internal var callBack: ((type: String, data: Any?, roomId: String?) -> Unit)? = null

    /**
     * Replaces any earlier listener, so only the most recently set one receives results.
     */
    fun setCallBackResult(c: (type: String, data: Any?, roomId: String?) -> Unit) {
        callBack = c
    }


    /**
     * 选项卡数据（热门）
     */
    //热门地址偏移量
    internal var hotOffset = 0
    /**
     * Each tab keeps its own offset so paging one list never moves another; an offset of 0 makes
     * the next successful response replace that list instead of appending to it.
     */
    internal var recentlyOffset = 0
    internal var nearbyOffset = 0
    internal var shoppingOffset = 0
    internal var showOffset = 0

    /**
     * The PK list pages by page number starting at 1, not by item offset.
     */
    internal var pkPage = 1

    /**
     * Shared output of the hot, recently and show lists, so whichever of those responses arrives
     * last decides what observers see.
     */
    val liveLiveData: MutableLiveData<List<HotLiveListBean>> by lazy {
        MutableLiveData<List<HotLiveListBean>>()
    }

    val pkLiveLiveData: MutableLiveData<List<LiveHotPkBean>> by lazy {
        MutableLiveData<List<LiveHotPkBean>>()
    }
    //当前页面偏移量
    var existOffset = 0

    //热门直播列表
    internal val hotLiveListData: MutableList<HotLiveListBean> by lazy {
        // Backing lists live across requests so later pages append to earlier ones; they are
        // cleared only when a response arrives while that list's offset is 0.
        LinkedList<HotLiveListBean>()
    }

    //附近直播列表
    internal val recentlyLiveListData: MutableList<HotLiveListBean> by lazy {
        LinkedList<HotLiveListBean>()
    }
    /**
     * Nearby and shopping get their own LiveData because their item types differ from
     * HotLiveListBean.
     */
    val nearbyLiveListData: MutableLiveData<List<LiveNearbyBean>> by lazy {
        MutableLiveData<List<LiveNearbyBean>>()
    }

    val shoppingLiveListData: MutableLiveData<List<ShoppingGuideBean>> by lazy {
        MutableLiveData<List<ShoppingGuideBean>>()
    }

    internal val showLiveListData: MutableList<HotLiveListBean> by lazy {
        LinkedList<HotLiveListBean>()
    }
    internal val pkLiveListData: MutableList<LiveHotPkBean> by lazy {
        LinkedList<LiveHotPkBean>()
    }

    internal val nearbyListData: MutableList<LiveNearbyBean> by lazy {
        LinkedList<LiveNearbyBean>()
    }

    internal val shoppingListData: MutableList<ShoppingGuideBean> by lazy {
        LinkedList<ShoppingGuideBean>()
    }

    /**
     * 获取热门直播列表
     */
    fun getHotLive(isRefresh: Boolean) {
        /**
         * 刷新的时候偏移量清零
         * 否则就在原有偏移量基础上修改
         */
        hotOffset = if (isRefresh) 0 else hotOffset + existOffset
        /**
         * 获取列表
         */
        //请求参数
        val map = mapOf("offset" to hotOffset)

        // The offset sent was set just above: refresh sends 0, load-more sends hotOffset plus
        // existOffset. With existOffset 0, a refresh returning 20 items sets hotOffset to 20 and
        // the next load-more sends 20. With existOffset 5, the same refresh sets 25 and the next
        // load-more sends 30.
        AppApiService.getInstance().getTabHotLiveList(map, object : NetObserver<BaseResponse<List<HotLiveListBean>>>(
                getApplication(),
                false
        ) {
            override fun onSuccess(entity: BaseResponse<List<HotLiveListBean>>?) {
                // Logs the whole received page as JSON at error level on every success.
                Log.e("=======热门====", GsonUtils.getInsatance().beanToJson(entity?.data))
                // A null response or null data skips everything, including the callback, so the
                // screen gets no isLoadMore signal for that request.
                entity?.data?.let { item ->
                    //如果偏移量为0，清空原有数据
                    if (hotOffset == 0) {
                        hotLiveListData.clear()
                    }
                    // An empty page at a later offset leaves the list and LiveData as they were.
                    // An empty first page still publishes, so the screen shows an empty list
                    // rather than the cleared items.
                    if (item.size > 0 || hotOffset == 0) {
                        //数据先加入本地列表
                        hotLiveListData.addAll(item)
                        //数据整合
                        dataIntegration(hotLiveListData)
                    }
                    //计算偏移量
                    hotOffset = hotLiveListData.size + existOffset
                    // The Boolean is true only when this page returned at least one item.
                    callBack?.invoke("isLoadMore", item.size > 0, "")
                }
            }

            // Failures change no list, send no callback and keep hotOffset at the value computed
            // before the request.
            override fun onError(code: Int, msg: String) {

            }

            override fun disposable(disposable: Disposable) {

            }
        })

    }

    /**
     * 获取附近直播间列表
     */
    fun getRecentlyList(isRefresh: Boolean) {
        recentlyOffset = if (isRefresh) 0 else recentlyOffset + existOffset
        // Same offset scheme as getHotLive, with api_v set to v2 in the query.
        val map = mapOf("offset" to recentlyOffset, "api_v" to "v2")
        AppApiService.getInstance()
                .getNearLiveList(map, object : NetObserver<BaseResponse<List<HotLiveListBean>>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<List<HotLiveListBean>>?) {
                        entity?.data?.let { item ->
                            if (recentlyOffset == 0) {
                                recentlyLiveListData.clear()
                            }
                            if (item.size > 0 || recentlyOffset == 0) {
                                recentlyLiveListData.addAll(item)
                                //数据整合
                                dataIntegration(recentlyLiveListData)
                            }
                            // Here the callback fires before recentlyOffset is recomputed, unlike
                            // getHotLive. A listener reading the offset during the callback
                            // therefore still sees the value that was sent.
                            callBack?.invoke("isLoadMore", item.size > 0, "")
                            recentlyOffset = recentlyLiveListData.size + existOffset

                        }
                    }

                    override fun onError(code: Int, msg: String) {

                    }

                    override fun disposable(disposable: Disposable) {

                    }
                })
    }

    /**
     * 获取附近直播间列表
     */
    fun getNearbyList(isRefresh: Boolean) {
        // Same offset scheme, but the page is LiveNearbyBean and is published to
        // nearbyLiveListData instead of going through dataIntegration.
        nearbyOffset = if (isRefresh) 0 else nearbyOffset + existOffset
        val map = mapOf("offset" to nearbyOffset)
        AppApiService.getInstance()
                .nearbyLiveList(map, object : NetObserver<BaseResponse<List<LiveNearbyBean>>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<List<LiveNearbyBean>>?) {
                        entity?.data?.let { item ->
                            if (nearbyOffset == 0) {
                                nearbyListData.clear()
                            }
                            if (item.size > 0 || nearbyOffset == 0) {
                                nearbyListData.addAll(item)
                                //数据整合
                                nearbyLiveListData.value = nearbyListData
                            }
                            callBack?.invoke("isLoadMore", item.size > 0, "")
                            // Recomputed from the accumulated list size, so the offset counts
                            // every item kept since the last refresh.
                            nearbyOffset = nearbyListData.size + existOffset
                        }
                    }

                    override fun onError(code: Int, msg: String?) {

                    }

                    override fun disposable(disposable: Disposable?) {

                    }
                })
    }

    /**
     * 获取导购店铺直播列表
     */
    fun getShoppongList(isRefresh: Boolean) {
        // Same offset scheme for the shopping-guide list, published to shoppingLiveListData.
        shoppingOffset = if (isRefresh) 0 else shoppingOffset + existOffset
        val map = mapOf("offset" to shoppingOffset)
        AppApiService.getInstance()
                .shoppingLiveList(map, object : NetObserver<BaseResponse<List<ShoppingGuideBean>>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<List<ShoppingGuideBean>>?) {
                        entity?.data?.let { item ->
                            if (shoppingOffset == 0) {
                                shoppingListData.clear()
                            }
                            if (item.size > 0 || shoppingOffset == 0) {
                                shoppingListData.addAll(item)
                                //数据整合
                                shoppingLiveListData.value = shoppingListData
                            }
                            callBack?.invoke("isLoadMore", item.size > 0, "")
                            shoppingOffset = shoppingListData.size + existOffset
                        }
                    }

                    override fun onError(code: Int, msg: String?) {

                    }

                    override fun disposable(disposable: Disposable?) {

                    }
                })
    }

    fun getPkList(isRefresh: Boolean) {
        // Load-more reuses pkPage unchanged because the success handler already advanced it after
        // the last non-empty page.
        pkPage = if (isRefresh) 1 else pkPage

        val map = mapOf("p" to pkPage)
        AppApiService.getInstance().getPkList(map, object : NetObserver<BaseResponse<List<LiveHotPkBean>>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<List<LiveHotPkBean>>?) {
                entity?.data?.let { item ->
                    //第一页时清空原有数据
                    if (pkPage == 1) {
                        pkLiveListData.clear()
                    }
                    if (item.size > 0 || pkPage == 1) {
                        pkLiveListData.addAll(item)
                        pkLiveLiveData.value = pkLiveListData
                    }
                    // Advances only after a non-empty page. For example, a refresh sends p=1 and
                    // gets items, so pkPage becomes 2; load-more sends p=2, and if that page is
                    // empty pkPage stays 2 and the next call asks for page 2 again.
                    if (item.size > 0) pkPage++
                    callBack?.invoke("isLoadMore", item.size > 0, "")
                }
            }

            override fun onError(code: Int, msg: String) {

            }

            override fun disposable(disposable: Disposable) {

            }
        })
    }


    /**
     * 获取秀场直播间列表
     */
    fun getShowList(isRefresh: Boolean, id: Int) {
        // Same offset scheme as the other lists, but the show list also depends on id, which goes
        // to the server as nav_type.
        showOffset = if (isRefresh) 0 else showOffset + existOffset
        val map = mapOf(
                "offset" to showOffset,
                "nav_type" to id,
                "api_v" to "v2"
        )
        AppApiService.getInstance().liveList(map, object : NetObserver<BaseResponse<List<HotLiveListBean>>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<List<HotLiveListBean>>?) {
                entity?.data?.let { item ->
                    if (showOffset == 0) {
                        showLiveListData.clear()
                    }
                    if (item.size > 0 || showOffset == 0) {
                        showLiveListData.addAll(item)
                        //数据整合

                        dataIntegration(showLiveListData)
                    }
                    callBack?.invoke("isLoadMore", item.size > 0, "")
                    // A refresh with a different id replaces the list, because the offset is 0 on
                    // that response.
                    showOffset = showLiveListData.size + existOffset
                }
            }

            override fun onError(code: Int, msg: String?) {

            }

            override fun disposable(disposable: Disposable) {

            }
        })
    }


    //验证是否能进入直播间
    fun checkRoom(roomId: String, from: String?, c: Context) {
        // Opens the loading dialog that both handlers below close.
        showDialog("直播间中...", c, false)
        val map = mapOf(
                "room_id" to roomId
        )
        AppApiService.getInstance().getVerifyRoom(
                map, object : LiveNetObserver<BaseResponse<VerifyRoomBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<VerifyRoomBean>?) {
                // Null data still closes the dialog but sends no checkRoom callback, so the screen
                // gets no answer.
                entity?.data?.let {
                    callBack?.invoke("checkRoom", it, roomId)
                }
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                dismiss()
                // The error text is shown with the Context passed in by the caller; a null message
                // shows an empty string.
                MyToast.show(c, msg ?: "")
            }

            override fun disposable(disposable: Disposable) {

            }

        })
    }


    //付费后进入直播间
    fun payMoney(roomId: String, roomType: String?, from: String?, roomJump: String) {
        val map = mapOf(
                "room_id" to roomId
        )
        // This request opens no dialog of its own; its error handler and enterRoom's handlers call
        // dismiss when it ends.
        AppApiService.getInstance().livepaa(map, object : LiveNetObserver<BaseResponse<Any>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                // Paying is followed straight away by entering the room, with empty strings for
                // password and typeMsg.
                enterRoom(roomId, "", roomType, "", from, roomJump)
            }

            override fun onError(code: Int, msg: String?) {
                dismiss()
                // Unlike checkRoom, the toast uses the context property rather than a Context
                // passed in by the caller.
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable) {

            }
        })
    }

    /**
     * 进入直播间
     */
    fun enterRoom(roomId: String, password: String, roomType: String?, typeMsg: String?, from: String?, roomJump: String) {

        // password is sent exactly as given; the path through payMoney passes an empty string.
        val map = mapOf(
                "room_id" to roomId,
                "password" to password
        )
        AppApiService.getInstance().getEnterRoom(map, object : LiveNetObserver<BaseResponse<EnterRoomBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<EnterRoomBean>?) {
                // The dialog closes before the data check, so a null room still ends the loading
                // state, though no enterRoom callback follows.
                dismiss()
                val bundle = Bundle()
                entity?.data?.let {
                    // The whole EnterRoomBean is stored as a JSON string so it fits in the Bundle.
                    // The other keys carry the caller's arguments through unchanged, and cover is
                    // null when room is null.
                    bundle.putString("enterRoom", GsonUtils.getInsatance().beanToJson(it))
                    bundle.putString("typeMsg", typeMsg)
                    bundle.putString("from", from)
                    bundle.putString("roomJump", roomJump)
                    bundle.putString("roomType", roomType)
                    bundle.putString("cover", it.room?.cover_url)
                    // roomId is passed beside the Bundle, so the listener gets it without parsing
                    // the JSON.
                    callBack?.invoke("enterRoom", bundle, roomId)
                }
            }


            override fun onError(code: Int, msg: String?) {
                dismiss()
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable) {

            }
        })
    }


    /**
     * 整合数据
     */
    fun dataIntegration(list: List<HotLiveListBean>?) {
        // The only place liveLiveData is set. Assigning value is LiveData's main-thread setter, so
        // callers must already be on the main thread.
        liveLiveData.value = list
    }


}
