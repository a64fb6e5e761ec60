/*
 * Loads four kinds of live-room lists (recent, other by navigation id, nearby, and shopping) into
 * cached LinkedLists and publishes each through its own MutableLiveData. Every loader follows one
 * path: send a request with a paging offset, clear the cache on refresh, turn the untyped response
 * payload into typed beans through GsonUtils, preload each cover image, wrap each bean in a
 * LiveExpandBean with a per-item expand object, then publish. The recent, other and nearby loaders
 * all write the single `offset` field, while the shopping loader pages with its own
 * `shoppingOffset`. A page that arrives empty during load-more triggers the inherited `dataResult`
 * callback instead of a new LiveData value.
 */
package com.elnotor.banyou.ui.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.ShoppingGuideBean
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.thr.entity.GrassLiveBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.LiveNearbyBean
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.live.expand.LiveListExpend
import com.elnotor.banyou.ui.live.expand.LiveNearbyListExpend
import com.elnotor.banyou.ui.live.expand.LiveShoppingGuideListExpend
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

/**
 * Each list keeps a LinkedList as its accumulated cache and posts that same list object to its
 * LiveData, so observers receive the whole list so far rather than just the newest page.
 */
class LiveRecentlyViewModel(application: Application): BaseViewModel(application) {
    /**
     * Next paging offset for the recent and other lists: reset to 0 on refresh, then set to the
     * cache size after each item is appended.
     */
    internal var offset =0
    /**
     * Paging offset for the shopping list only, advanced the same way as `offset` but never
     * touched by the other loaders.
     */
    internal var shoppingOffset =0
    /**
     * Offset sent by the last recent-list request; it starts at -1 so the first call, at offset 0,
     * can never match it.
     */
    private var oldOffset =-1
    val liveRecentlyData by lazy { MutableLiveData<List<LiveExpandBean<HotLiveListBean>>>() }
    val liveRecentlyListData by lazy {LinkedList<LiveExpandBean<HotLiveListBean>>()}
    /**
     * Fetches one page of the recent list, or restarts from the beginning when isRefresh is true;
     * roomType is copied onto every item's expand object.
     */
    fun getRecentlyDetail(isRefresh: Boolean, roomType: Int){
        // A load-more whose offset has not moved since the last request means the last page added
        // nothing (or has not arrived yet). The cached list is then re-posted with no network
        // call. Example: a page of 20 moves offset from 0 to 20, so a further load-more with
        // offset still 20 re-sends, but if it gets no items the next one short-circuits.
        if (!isRefresh&&offset==oldOffset){
            liveRecentlyData.value = liveRecentlyListData
            return
        }
         offset = if (isRefresh)0 else offset
        // Recorded before the request so the guard above can spot a repeated offset on the next
        // call.
        oldOffset = offset
        AppApiService.getInstance().getNearLiveList(
            mapOf(
                "offset" to offset
            ), object : NetObserver<BaseResponse<*>?>(getApplication(), false) {
                // The subscription handle is ignored, so these requests cannot be cancelled from
                // here.
                override fun disposable(disposable: Disposable?) {
                }

                override fun onSuccess(entity: BaseResponse<*>?) {
                    // The cache is also cleared when offset is still 0 on a load-more, so a first
                    // page loaded that way starts from an empty list.
                    if (isRefresh || offset == 0) {
                        liveRecentlyListData.clear()
                    }

                    val mData: LinkedList<HotLiveListBean> =  LinkedList<HotLiveListBean>()
                    // An unchecked cast: a null payload skips the block below and re-posts the
                    // unchanged cache, while a non-list payload throws ClassCastException.
                    val list = entity?.data as List<*>?
                    list?.let {
                        // The payload has no element type here, so it is serialized and parsed
                        // back to get typed HotLiveListBean objects.
                        val json = GsonUtils.getInsatance().beanToJson(list)
                        mData.addAll(
                            GsonUtils.getInsatance()
                                .jsonToList(json, HotLiveListBean::class.java)
                        )
                        for (i in mData.indices) {
                            // Starts loading each cover URL early so the image may already be
                            // cached when its row is shown.
                            GlideUtil.getInstance().preload(context,mData[i].cover_url)
                            val expend = if (mData[i].itemViewType != 0)
                                LiveListExpend().run {
                                    this.roomType = roomType
                                    this.apply {
                                    }
                                } else
                                LiveListExpend().run {
                                    this.roomType = roomType
                                    this.apply {
                                    }
                                }

                            liveRecentlyListData.add(
                                LiveExpandBean(
                                    mData[i],
                                    mData[i].itemViewType,
                                    expend
                                ))
                            // Set on every pass, so after the loop offset equals the cache size.
                            // Example: 20 cached plus a page of 10 gives 30, which is the next
                            // request's offset. An empty page leaves it unchanged.
                            offset = liveRecentlyListData.size
                        }
                    }
                    liveRecentlyData.value = liveRecentlyListData
                }

                override fun onError(code: Int, msg: String?) {
                    // On failure the existing cache is posted again, so observers still get a
                    // value, for example to end a loading state.
                    liveRecentlyData.value = liveRecentlyListData
                }
            })
    }

    val liveOtherData by lazy { MutableLiveData<List<LiveExpandBean<HotLiveListBean>>>() }
    val liveOtherListData by lazy {LinkedList<LiveExpandBean<HotLiveListBean>>()}
    /**
     * Pages the list for one navigation id, sent as "nav_type", and stores that id as `ids` on
     * each item's expand object.
     */
    fun getOtherLiveList(isRefresh: Boolean, id:Int, roomType: Int){
        // This shares `offset` with getRecentlyDetail, so the paging position carries over between
        // the two loaders.
        offset = if (isRefresh)0 else offset
        AppApiService.getInstance().liveList(
            mapOf(
                "offset" to offset,"nav_type" to id
            ), object : NetObserver<BaseResponse<*>?>(getApplication(), false) {
                override fun disposable(disposable: Disposable?) {
                }
                override fun onSuccess(entity: BaseResponse<*>?) {
                    if (isRefresh) {
                        liveOtherListData.clear()
                    }
                    val mData: LinkedList<HotLiveListBean> = LinkedList<HotLiveListBean>()
                    val list = entity?.data as List<*>?
                    list?.let {
                        val json = GsonUtils.getInsatance().beanToJson(list)
                        mData.addAll(
                            GsonUtils.getInsatance()
                                .jsonToList(json, HotLiveListBean::class.java)
                        )
                        for (i in mData.indices) {
                            GlideUtil.getInstance().preload(context,mData[i].cover_url)
                            val expend = if (mData[i].itemViewType != 0)
                                LiveListExpend().run {
                                    this.roomType = roomType
                                    ids = id
                                    this.apply {
                                    }
                                } else
                                LiveListExpend().run {
                                    this.roomType = roomType
                                    ids = id
                                    this.apply {
                                    }
                                }

                            liveOtherListData.add(
                                LiveExpandBean(
                                    mData[i],
                                    mData[i].itemViewType,
                                    expend
                                )
                            )
                            offset = liveOtherListData.size
                        }
                    }
                    // An empty load-more page fires `dataResult` and posts nothing. An empty
                    // refresh still posts the now-cleared list so observers see an empty result.
                    if (mData.isEmpty() && !isRefresh ) {
                       dataResult?.invoke()
                    }else{
                        liveOtherData.value = liveOtherListData

                    }
                }
                override fun onError(code: Int, msg: String?) {
                    // A null message is shown as an empty string. The cache is not re-posted here,
                    // unlike the recent-list error path.
                    MyToast.show(context, msg?:"")
                    dataResult?.invoke()
                }
            })
    }
    val liveNearbyData by lazy {MutableLiveData<List<LiveExpandBean<LiveNearbyBean>>>()  }
    val liveNearbyListData by lazy {LinkedList<LiveExpandBean<LiveNearbyBean>>()}
    /**
     * The caller builds the whole request map, paging fields included, because this method never
     * puts `offset` into the request.
     */
    fun getNearbyDetail(isRefresh: Boolean, map: Map<String, Any>, roomType: Int){
        AppApiService.getInstance().nearbyLiveList(
            map, object : NetObserver<BaseResponse<*>?>(getApplication(), false) {
                override fun disposable(disposable: Disposable?) {
                }

                override fun onSuccess(entity: BaseResponse<*>?) {
                    if (isRefresh) {
                        liveNearbyListData.clear()
                    }
                    val mData: LinkedList<LiveNearbyBean> = LinkedList()
                    // There is no null check here, unlike the two loaders above, so a null payload
                    // goes straight into the JSON conversion.
                    val list = entity?.data as List<*>?
                    val json = GsonUtils.getInsatance().beanToJson(list)
                    mData.addAll(
                        GsonUtils.getInsatance().jsonToList(json, LiveNearbyBean::class.java))
                    for (i in mData.indices){
                        GlideUtil.getInstance().preload(context,mData[i].cover_url)
                        val expend = if (mData[i].itemViewType != 0)
                            LiveNearbyListExpend().run {
                                this.roomType = roomType
                                this.apply {
                                }
                            } else LiveNearbyListExpend().run {
                            this.roomType = roomType
                            this.apply {
                            }
                        }

                        liveNearbyListData.add(
                            LiveExpandBean(
                                mData[i],
                                mData[i].itemViewType,
                                expend
                            )
                        )

                        // Writes the shared `offset` field even though this request never reads
                        // it, which moves the paging position of the recent and other lists.
                        offset = liveNearbyListData.size
                    }
                    if (mData.isEmpty()&&!isRefresh){
                        dataResult?.invoke()
                    }else{
                        liveNearbyData.value = liveNearbyListData
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(context, msg?:"")
                    dataResult?.invoke()
                }
            })

    }

    /**
     * 草场直播列表
     */
    val liveShoppingData by lazy {MutableLiveData<List<LiveExpandBean<ShoppingGuideBean>>>()  }
    val liveShoppingListData by lazy {LinkedList<LiveExpandBean<ShoppingGuideBean>>()}
    /**
     * Pages the shopping list with `shoppingOffset` and always sends "room_second_channel" as 0.
     */
    fun getShoppingLiveList(isRefresh: Boolean){
        shoppingOffset = if (isRefresh)0 else shoppingOffset
        AppApiService.getInstance().getGrassLiveList(
            mapOf(
                "offset" to shoppingOffset,"room_second_channel" to 0
            ), object : NetObserver<BaseResponse<LinkedList<GrassLiveBean>>>(getApplication(), false) {
                override fun disposable(disposable: Disposable?) {
                }

                // The observer is typed with GrassLiveBean elements, but the items are rebuilt
                // below as ShoppingGuideBean through a JSON round trip.
                override fun onSuccess(entity: BaseResponse<LinkedList<GrassLiveBean>>) {
                    if (isRefresh) {
                        liveShoppingListData.clear()
                    }
                    val mData: LinkedList<ShoppingGuideBean> = LinkedList<ShoppingGuideBean>()
                    val list = entity.data
                    val json = GsonUtils.getInsatance().beanToJson(list)
                    mData.addAll(
                        GsonUtils.getInsatance()
                            .jsonToList(json, ShoppingGuideBean::class.java)
                    )
                    for (i in mData.indices) {
                        GlideUtil.getInstance().preload(context,mData[i].cover_url)
                        val expend = if (mData[i].itemViewType != 0)
                            // Unlike the other loaders, no roomType is set on the shopping expand
                            // objects.
                            LiveShoppingGuideListExpend().run {
                                this.apply {
                                }
                            } else LiveShoppingGuideListExpend().run {
                            this.apply {
                            }
                        }

                        liveShoppingListData.add(
                            LiveExpandBean(
                                mData[i],
                                mData[i].itemViewType,
                                expend
                            )
                        )
                        // Keeps the shopping offset equal to its own cache size, separate from
                        // `offset`.
                        shoppingOffset = liveShoppingListData.size
                    }
                    // As with the other and nearby loaders, an empty load-more page fires
                    // `dataResult` instead of posting, and failures below show a toast and fire it
                    // too.
                    if (mData.isEmpty()&&!isRefresh){
                        dataResult?.invoke()
                    }else{
                        liveShoppingData.value = liveShoppingListData
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(context, msg?:"")
                    dataResult?.invoke()
                }

            })


    }
}
