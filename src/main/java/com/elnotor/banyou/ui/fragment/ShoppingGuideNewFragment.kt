/*
 * Shows shopping guide items in a two-column grid, pages them through LiveRecentlyViewModel and
 * auto-plays one video when scrolling stops. Pull-to-refresh asks for the first page with true and
 * load-more for the next with false. Each observed result goes to the adapter, after which the
 * empty-state view is rechecked and the refresh header or footer closed. A scroll listener picks a
 * random visible item on idle to play, and pauses Glide requests while the first visible position
 * changes faster than six times a second.
 */
package com.elnotor.banyou.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log

import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.ShoppingGuideBean
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.viewmodel.LiveRecentlyViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.shuyu.gsyvideoplayer.GSYVideoManager

import kotlinx.android.synthetic.main.liveshop_refresh_layout.*

class ShoppingGuideNewFragment : ZBaseFragment(){

    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(LiveRecentlyViewModel::class.java)
    }

    internal val mAdapter by lazy {
        ExpandRecycleAdapter<ShoppingGuideBean, LiveExpandBean<ShoppingGuideBean>>()
    }

    override fun getLayoutId(): Int = R.layout.liveshop_refresh_layout

    override fun initKtView() {

        // With no user ID the empty-state view is updated at once, before any data request
        // answers.
        if (TextUtils.isEmpty(getUserID())){
            view_not_data_shopp.refreshLayout(NotDataView.DataEnum.NOT_DATA,mAdapter.mListData,recyclerView)
        }

        RecycleViewManager.recycleGridLayout(recyclerView, mAdapter, 2).apply {
            // Every position takes one of the two columns, the same as GridLayoutManager's default
            // lookup.
            spanSizeLookup = object  : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }

        // A null result adds nothing, but the empty state and the refresh animation are still
        // updated, so the spinner always ends.
        viewModel.liveShoppingData.observe(this, Observer {
            it?.let {
                mAdapter.addAll(it)
            }
            view_not_data_shopp.refreshLayout(NotDataView.DataEnum.NOT_DATA,mAdapter.mListData,recyclerView)
            refreshLayout.closeHeaderOrFooter()
        })

        // This callback lets the view model stop the refresh animation and recheck the empty state
        // without delivering data.
        viewModel.setCloseRefresh {
            refreshLayout.closeHeaderOrFooter()
            view_not_data_shopp.refreshLayout(NotDataView.DataEnum.NOT_DATA,mAdapter.mListData,recyclerView)
        }

        refreshLayout.setOnRefreshListener {
            viewModel.getShoppingLiveList(true)
        }.setOnLoadMoreListener {
            viewModel.getShoppingLiveList(false)
        }

    }//初始化控件

    override fun initData() {
        viewModel.getShoppingLiveList(true)
    }//数据初始化

    private var previousFirstVisibleItem = 0

    private var previousEventTime: Long = 0

    private var speed: Double = 0.toDouble()

    override fun initClickListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                var firstVisibleItem = 0
                var lastVisibleItemPosition = 0
                // GridLayoutManager subclasses LinearLayoutManager, so this check passes for the
                // grid set up in initKtView; otherwise both positions stay 0.
                if (recyclerView.layoutManager is LinearLayoutManager){
                    firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                Log.e("scroll====","$firstVisibleItem")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mAdapter.isAddHeadView() && firstVisibleItem == 0){
                      return
                    }
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, and that
                    // would be an invalid list index.
                    if (firstVisibleItem==-1) return

                    // The two layout positions are mapped to mListData indices, and one index is
                    // picked at random from the inclusive range, e.g. 4..7 gives 4, 5, 6 or 7.
                    var firstVisibleItemPosition=mAdapter.getPosition(firstVisibleItem)

                    var lastVisibleItemPosition1=mAdapter.getPosition(lastVisibleItemPosition)

                    val newItem = (firstVisibleItemPosition..lastVisibleItemPosition1).random()// 初始值到结束值的随机数

                    var listData=mAdapter.mListData
                    var itemData=listData[newItem]


                    // Only view type 0 starts playback through its expand object; any other pick
                    // stops every playing video.
                    if (itemData.itemViewType!=0){
                        GSYVideoManager.releaseAllVideos()
                    }else{
                        itemData.expand?.startPlay(itemData.t,newItem,0)
                    }
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Refresh is enabled only at the top, so the pull gesture doesn't compete with
                // normal scrolling.
                if (!recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setEnableRefresh(true)
                } else {
                    refreshLayout.setEnableRefresh(false)
                }
                var firstVisibleItem = 0
                if (recyclerView?.layoutManager is LinearLayoutManager){
                    firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                // At either end of the list images are resumed, so items left paused by a fast
                // fling still load.
                if (!recyclerView.canScrollVertically(1))
                {
                    resumeImageLoad()
                }else if (!recyclerView.canScrollVertically(-1))
                {
                    resumeImageLoad()
                }else{
                    // Speed is measured per change of the first visible position: a change 100 ms
                    // after the last gives 1000/100 = 10 per second, above 6, so loading pauses;
                    // 250 ms gives 4 and resumes it.
                    if (previousFirstVisibleItem == firstVisibleItem) {
                        return
                    }
                    val currTime = System.currentTimeMillis()
                    val timeToScrollOneElement = currTime - previousEventTime
                    speed = 1000.0 / timeToScrollOneElement.toDouble()
                    previousFirstVisibleItem = firstVisibleItem
                    previousEventTime = currTime
                    if (speed > 6)
                    {
                        pauseImageLoad()
                    } else
                    {
                        resumeImageLoad()
                    }
                }
            }
        })
    }//事件监听

    // Both Glide toggles act only while the fragment is visible.
    internal fun resumeImageLoad() {
        if (isVisible) GlideUtil.getInstance()
            .resumeRequests(context)
    }

    internal fun pauseImageLoad() {
        if (isVisible) GlideUtil.getInstance()
            .pauseRequests(context)
    }


}
