/*
 * Shows live PK entries in a two-column grid whose header holds a horizontal rank list, both
 * filled from LiveHotViewModel's LiveData. Pull-to-refresh asks the view model for a fresh first
 * page with getPkList(true), and load-more asks for the next page with getPkList(false). Each list
 * result is appended to the grid, and the refresh or load indicator is closed. The empty view
 * appears only when both the grid and the rank list have no items. A scroll listener allows
 * pull-to-refresh only at the top of the list and pauses Glide image requests while the list
 * scrolls fast.
 */
package com.elnotor.banyou.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.bean.LiveHotPkBean
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.ui.live.adapter.LiveRankListAdapter
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.viewmodel.LiveHotViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.livehot_refresh_layout.*

class LivePkNewFragment:ZBaseFragment() {



    // create() is called directly on the factory, so the instance is not kept in a ViewModelStore
    // and lives only as long as this fragment object.
    private val viewModel: LiveHotViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(LiveHotViewModel::class.java)
    }

    private val liveRankAdapter: LiveRankListAdapter by lazy {
        LiveRankListAdapter()
    }

    // Holds the header view added in addAdapterHead, so adapter positions include the header at
    // index 0.
    internal val mAdapter: ExpandRecycleAdapter<LiveHotPkBean, LiveExpandBean<LiveHotPkBean>> by lazy {
        ExpandRecycleAdapter<LiveHotPkBean, LiveExpandBean<LiveHotPkBean>>()
    }

    override fun initKtView() {

        img_loading.visibility = View.GONE

        // The header at position 0 and any item whose itemViewType is 1 take both columns, and
        // every other item takes one. Adapter positions are translated through getPosition before
        // they index mListData.
        RecycleViewManager.recycleGridLayout.invoke(recyclerView,mAdapter,2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {

                    return if(position==0){
                        2

                    }else{
                        if(mAdapter.mListData[mAdapter.getPosition(position)].itemViewType==1){
                            2
                        }else{
                            1
                        }
                    }
                }
            }

        }
        addAdapterHead()
        // The chained calls register both listeners on the same refresh layout, so load-more and
        // refresh each reach getPkList with their own flag.
        refreshLayout.setOnLoadMoreListener {
            viewModel.getPkList(false)
        }.setOnRefreshListener {
            viewModel.getPkList(true)
        }

        // A null value is ignored. Otherwise the items are appended with addAll rather than
        // replacing the list, and the empty check counts the rank list as well.
        viewModel.pkListLiveData.observe(this, Observer {
            if (it!=null){

                mAdapter.addAll(it)
                refreshLayout.closeHeaderOrFooter()
                img_loading.visibility = View.GONE
                view_not_data_shopp.refreshLayout(
                    NotDataView.DataEnum.NOT_DATA,
                    mAdapter.size() == 0 && liveRankAdapter.size()==0,recyclerView
                )

            }
        })

        // Rank results only fill the header's rank list. They do not close the refresh indicator.
        viewModel.rankLiveData.observe(this, Observer {
            if (it!=null){
                liveRankAdapter.addAllList(it)
                img_loading.visibility = View.GONE
            }
        })

        // Repeats the closing and empty-view steps of the list observer without adding data. The
        // safe call skips closing the refresh indicator when the synthetic view is null.
        viewModel.setCloseRefresh {
            refreshLayout?.closeHeaderOrFooter()
            img_loading.visibility = View.GONE
            view_not_data_shopp.refreshLayout(
                NotDataView.DataEnum.NOT_DATA,
                mAdapter.size() == 0&& liveRankAdapter.size()==0,recyclerView)
        }

    }

    // Runs after initKtView has registered the listeners, so the delayed autoRefresh reaches the
    // refresh listener and loads the first page.
    override fun initData() {
        refreshLayout.autoRefresh(100)
        viewModel.getHotRank("pk")
    }

    // The header is inflated without a parent and its banner is hidden. Its rank RecyclerView is
    // bound to liveRankAdapter, which the rankLiveData observer fills.
    private fun addAdapterHead() {
        val headView =
            LayoutInflater.from(context).inflate(R.layout.view_hot_live_head, null)
        headView.findViewById<Banner>(R.id.banner_hot_live).visibility = View.GONE
        mAdapter.addHeadView(headView)
        RecycleViewManager.recycleLevelLayout.invoke(
            headView.findViewById<RecyclerView>(R.id.rc_rank),
            liveRankAdapter)
    }


    override fun getLayoutId(): Int {
        return R.layout.livehot_refresh_layout
    }

    override fun initClickListener() {

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Refresh is allowed only when the list cannot scroll further up, which means it
                // is at the top.
                if (!recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setEnableRefresh(true)
                } else {
                    refreshLayout.setEnableRefresh(false)

                }
                // GridLayoutManager extends LinearLayoutManager, so this grid passes the type
                // check. Under any other layout manager the value stays 0.
                var mFirstVisibleItem = 0
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    if (recyclerView.layoutManager != null) {
                        mFirstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }
                }

                // At either end of the list, images always resume.
                if (!recyclerView.canScrollVertically(1)) {
                    resumeImageLoad()
                } else if (!recyclerView.canScrollVertically(-1)) {
                    resumeImageLoad()
                } else {
                    // Pause image loading while items scroll by quickly
                    if (previousFirstVisibleItem != mFirstVisibleItem) {
                        val currentTime = System.currentTimeMillis()
                        val timeToScrollOneElement = currentTime - previousEventTime
                        // speed counts items passed per second, computed from the milliseconds
                        // since the first visible item last changed. 100 ms gives 10, which is
                        // above 6, so loading pauses; 250 ms gives 4, so loading resumes. On the
                        // first change previousEventTime is 0, the elapsed time is huge and the
                        // speed is near 0.
                        speed = 1.0 / timeToScrollOneElement * 1000
                        previousFirstVisibleItem = mFirstVisibleItem
                        previousEventTime = currentTime
                        if (speed > 6) {
                            pauseImageLoad()
                        } else {
                            resumeImageLoad()
                        }
                    }

                }

            }
        })

    }

    private var previousEventTime: Long = 0

    private var previousFirstVisibleItem: Int = 0

    private var speed: Double = 0.toDouble()

    // Glide is paused and resumed only while the fragment is visible.
    internal fun resumeImageLoad() {
        if (isVisible) {
            GlideUtil.getInstance().resumeRequests(context)
        }
    }

    internal fun pauseImageLoad() {
        if (isVisible) {
            GlideUtil.getInstance().pauseRequests(context)
        }
    }


}
