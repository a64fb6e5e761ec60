/*
 * Loads the data for the hot live tab: a banner slider, a paged hot live list, a ranking nav tree
 * and a paged PK list, all through AppApiService, with results published through MutableLiveData
 * fields. getSlider fetches the banner first and then always chains into getHotLive, so the banner
 * can be placed into the first page of rows. getHotLive turns several response sections into one
 * ordered row list. Each row is wrapped in a LiveExpandBean whose expand class is chosen by
 * itemViewType. Paths that publish nothing new end by invoking dataResult.
 */
package com.elnotor.banyou.ui.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.HotLiveBannerResponse
import com.elnotor.banyou.entity.response.HotLiveListInfo
import com.elnotor.banyou.entity.response.NavTreeResponse
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.entity.response.bean.LiveHotPkBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.expand.LiveBlankExpand
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.live.expand.LiveFlipperExpend
import com.elnotor.banyou.ui.live.expand.LiveListExpend
import com.elnotor.banyou.ui.live.expand.LivePkListExpend
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.bumptech.glide.Glide
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable
import java.util.LinkedList

class LiveHotViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives liveListData itself, so observers always get the whole accumulated list rather than
     * just the latest page.
     */
    val liveData by lazy { MutableLiveData<List<LiveExpandBean<HotLiveListBean>>>() }
    val bannerLiveData by lazy { MutableLiveData<HotLiveBannerResponse>() }

    /**
     * Kept so getHotLive can insert a banner row, but only on a refresh.
     */
    var bannerData: HotLiveBannerResponse? = null
    val liveListData by lazy { LinkedList<LiveExpandBean<HotLiveListBean>>() }
    /**
     * Holds only hotList entries across pages; its size becomes the next offset, so recommend,
     * banner and blank rows never shift paging.
     */
    internal val liveHotList by lazy { LinkedList<HotLiveListBean>() }

    val rankListData by lazy { LinkedList<NavTreeResponse>() }
    val rankLiveData by lazy { MutableLiveData<List<NavTreeResponse>>() }

    val pkListLiveData by lazy { MutableLiveData<List<LiveExpandBean<LiveHotPkBean>>>() }
    /**
     * Accumulates every PK page and is the list object pushed to pkListLiveData.
     */
    val pkList by lazy { LinkedList<LiveExpandBean<LiveHotPkBean>>() }
    var pkPage = 1 //当前页

    internal var offset = 0
    /**
     * Starts at -1 so the first request can never match offset.
     */
    private var oldOffset = -1     //上次请求时的页面

    /**
     * Runs getHotLive with the same arguments on both success and error, so the list loads even
     * when the banner fails.
     */
    fun getSlider(isRefresh: Boolean, romeType: Int) {
        AppApiService.getInstance().getSlider(null, object : NetObserver<BaseResponse<HotLiveBannerResponse>>(application, false) {
            override fun onSuccess(entity: BaseResponse<HotLiveBannerResponse>?) {
                entity?.data?.let {
                    bannerData = it
                    bannerLiveData.value = bannerData
                }
                getHotLive(isRefresh, romeType)
            }

            override fun disposable(disposable: Disposable) {}
            override fun onError(code: Int, msg: String) {
                getHotLive(isRefresh, romeType)
            }
        })
    }

    internal fun getHotLive(isRefresh: Boolean, romeType: Int) {
        // On load-more, an unchanged offset means the last page added no hotList items (for
        // example offset 40 both times), or that the previous request has not returned yet; either
        // way it signals dataResult instead of requesting again.
        if (!isRefresh && offset == oldOffset) {
            dataResult?.invoke()
            return
        }
        offset = if (isRefresh) 0 else offset
        oldOffset = offset
        val map = mapOf("offset" to offset)
        AppApiService.getInstance().getNewHotLiveList(map, object : NetObserver<HotLiveListInfo>(application, false) {
            override fun onSuccess(entity: HotLiveListInfo?) {
                // Clearing happens only on success, so a failed refresh keeps the old rows.
                if (isRefresh) {
                    liveListData.clear()
                    liveHotList.clear()
                }
                // Row order is recommendOne, then the banner (refresh only), then recommendTwo,
                // then a blank filler, then hotList.
                val list = LinkedList<HotLiveListBean>()
                entity?.data?.let { bean ->
                    bean.recommendOne?.let {
                        // Converts recommendOne into a HotLiveListBean list by a JSON round trip.
                        val json =  GsonUtils.getInsatance().beanToJson(it)
                        list.addAll(GsonUtils.getInsatance().jsonToList(json,HotLiveListBean::class.java))
                    }
                    bannerData?.let {
                        if(isRefresh){
                            val bean = HotLiveListBean()
                            bean.itemViewType = 1
                            bean.response = bannerData
                            list.add(bean)
                        }
                    }
                    bean.recommendTwo?.let {
                        val json =  GsonUtils.getInsatance().beanToJson(it)
                        val recommendTwoList = GsonUtils.getInsatance().jsonToList(json,HotLiveListBean::class.java)
                        list.addAll(recommendTwoList)

                       // A blank type 2 row follows recommendTwo only when it holds exactly one
                       // entry.
                       if(recommendTwoList.size==1){
                           val bean  = HotLiveListBean()
                           bean.itemViewType = 2
                           list.add(bean)
                       }
                    }
                    bean.hotList?.let {
                        list.addAll(it)
                        liveHotList.addAll(it)
                        // With two pages of 20 hot items, offset becomes 40 even though more rows
                        // were shown.
                        offset = liveHotList.size
                    }
                }
                val size = list.size
                for (i in 0 until size) {//提前加载封面
                    // Preloads covers for every row, including the banner and blank rows.
                    Glide.with(context).load(list[i].cover_url).preload()
                    val expand =
                        when (list[i].itemViewType) {
                            0->   LiveListExpend().apply { roomType = romeType }
                            1-> LiveFlipperExpend()
                            2->  LiveBlankExpand()
                            else-> LiveListExpend().apply { roomType = romeType }
                        }
                    val bean = LiveExpandBean(list[i], list[i].itemViewType, expand)
                    liveListData.add(bean)
                }
                when {
                    // An empty load-more only signals dataResult. A refresh always publishes, even
                    // when empty, so the cleared list reaches the UI.
                    list.isEmpty() && !isRefresh -> dataResult?.invoke()
                    else -> liveData.value = liveListData //更新Ui
                }

            }

            override fun disposable(disposable: Disposable) {}
            override fun onError(code: Int, msg: String?) {
                // A null message shows an empty toast.
                MyToast.show(context, msg ?: "")
                dataResult?.invoke()
            }
        })
    }

    fun getHotRank(navType: String) {
        val map = mapOf("nav_type" to navType, "id" to 0)
        AppApiService.getInstance().getNavTree(map, object : NetObserver<BaseResponse<*>>(application, false) {
            override fun onSuccess(entity: BaseResponse<*>?) {
                // Replaces the ranking list as a whole. On error nothing is cleared or published.
                rankListData.clear()
                (entity?.data as List<NavTreeResponse>?).let { it?.let { it1 -> rankListData.addAll(it1) } }
                rankLiveData.value = rankListData
            }

            override fun disposable(disposable: Disposable) {}
            override fun onError(code: Int, msg: String) {}
        })
    }

    /**
     * 热门pk列表
     */
    fun getPkList(isRefresh: Boolean) {
        // Pages start at 1. A refresh restarts from the first page.
        if (isRefresh) {
            pkPage = 1
        }
        val map = mapOf("p" to pkPage)
        AppApiService.getInstance().getPkList(map, object : NetObserver<BaseResponse<*>>(application, false) {
            override fun onSuccess(entity: BaseResponse<*>?) {
                // Clears the list held by pkListLiveData, which is pkList once it has been
                // published.
                if (isRefresh) {
                    (pkListLiveData.value as MutableList<LiveExpandBean<LiveHotPkBean>>?)?.clear()
                }
                (entity?.data as List<LiveHotPkBean>?)?.let {
                    for (bean in it) {
                        val expand = LivePkListExpend()
                        // Every PK row uses view type 1.
                        val e = LiveExpandBean(bean, 1, expand)
                        pkList.add(e)
                    }
                }
                pkListLiveData.value = pkList
                // Advances after every success, even for an empty page.
                pkPage++

                if ((entity?.data as List<LiveHotPkBean>?)?.isEmpty() != false || isRefresh) {
                    dataResult?.invoke()
                }
            }

            override fun disposable(disposable: Disposable?) {}
            // pkPage is not advanced here, so the next call asks for the same page again.
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg)
                dataResult?.invoke()
            }
        })
    }

}
