/*
 * Shows a two-column grid of live entries loaded from LiveRecentlyViewModel for one id, with
 * pull-to-refresh and load-more. initBundle sets ids, initKtView connects the adapter, refresh
 * callbacks and data observer, and initData then asks for the first page. A scroll listener starts
 * playback on a random visible item when scrolling stops. It also pauses Glide image loading while
 * the first visible row changes faster than six rows per second.
 */
package com.elnotor.banyou.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log

import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.viewmodel.LiveRecentlyViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.GSYVideoManager

class LiveOtherFragment : ZBaseFragment() {
    /**
     * Stays 0 until initBundle runs, and initData only fetches when it is positive.
     */
    var ids = 0
    /**
     * Together with previousFirstVisibleItem, this holds the time and row of the last change of
     * the first visible row; speed is the rate in rows per second derived from them.
     */
    private  var previousEventTime: Long = 0
    private  var previousFirstVisibleItem: Int = 0
    private  var speed = 0.00

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // If arguments is null, the !! throws; a missing "id" key yields 0, which stops the first
        // fetch in initData.
        ids = arguments?.getInt("id")!!
    }

    /**
     * AndroidViewModelFactory.create builds a new instance instead of taking one from a
     * ViewModelStore, so this model lives only as long as this fragment object.
     */
    private val viewModel: LiveRecentlyViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(
                LiveRecentlyViewModel::class.java
            )
    }

    internal val mAdapter by lazy {
        ExpandRecycleAdapter<HotLiveListBean, LiveExpandBean<HotLiveListBean>>()
    }

    override fun initKtView() {
        val manager = RecycleViewManager.getRecycleGridLayout()(
            view!!.findViewById<RecyclerView>(
                R.id.recyclerView
            ), mAdapter, 2
        )
        // Every position takes one of the two spans, so any header also sits in a single cell.
        manager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // Refresh passes true and load-more passes false; ids and 5 are the same in
                    // both calls.
                    viewModel.getOtherLiveList(true,ids, 5)
                }
            }).setOnLoadMoreListener(object :
                OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    viewModel.getOtherLiveList(false,ids, 5)
                }
            }
            )

        // A null list is ignored. Other lists replace the shown one, then the header or footer
        // closes and the empty-state view rechecks the adapter data.
        viewModel.liveOtherData.observe(this, Observer { list ->
            if (list != null) {
                mAdapter.addAll(list)
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).closeHeaderOrFooter()
                view!!.findViewById<NotDataView>(R.id.view_not_data_shopp)
                    .refreshLayout.invoke(
                        NotDataView.DataEnum.NOT_DATA,
                        mAdapter.mListData, view!!.findViewById<RecyclerView>(R.id.recyclerView)
                    )
            }
        })
        // Closes the spinner and rechecks the empty state without changing adapter data, so this
        // also happens when no list reaches the observer.
        viewModel.setCloseRefresh(object : Function0<Unit> {
            override fun invoke() {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).closeHeaderOrFooter()
                view!!.findViewById<NotDataView>(R.id.view_not_data_shopp)
                    .refreshLayout.invoke(
                        NotDataView.DataEnum.NOT_DATA,
                        mAdapter.mListData, view!!.findViewById<RecyclerView>(R.id.recyclerView)
                    )
            }
        })
    }


    override fun initData() {
        if(ids >0) viewModel.getOtherLiveList(true,ids, 5)
    }

    override fun initClickListener() {
        view!!.findViewById<RecyclerView>(
            R.id.recyclerView
        ).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                var firstItem: Int = 0
                var endItem = 0
                // GridLayoutManager extends LinearLayoutManager, so this branch runs here;
                // otherwise both positions would stay 0.
                if (recyclerView.getLayoutManager() is LinearLayoutManager) {
                    firstItem =
                        (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                    endItem =
                        (recyclerView.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
                }
                Log.e("scroll====",firstItem.toString())
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When a header exists and it is the first visible row, nothing is played.
                    if (mAdapter.isAddHeadView()) {
                        if(firstItem == 0){
                            return
                        }
                    }

                    // -1 means no item is visible.
                    if(firstItem == -1)return

                    // The layout positions go through getPosition to give list indices, and one
                    // index between them is picked at random. For example, indices 2 and 5 pick
                    // one of 2, 3, 4 or 5.
                    val start = mAdapter.getPosition(firstItem)
                    val end = mAdapter.getPosition(endItem)
                    val position = (start..end).random()
                    val item = mAdapter.mListData[position]
                    // An item with view type 0 starts through its expand object; any other type
                    // stops every GSY video.
                    if (item.itemViewType != 0) {
                        GSYVideoManager.releaseAllVideos()
                    } else {
                        item.expand?.startPlay(item.t, position, 0L)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is enabled only while the list cannot scroll further up.
                if (!recyclerView.canScrollVertically(-1)) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableRefresh(true)
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableRefresh(false)
                }

                var firstVisibleItem = 0

                //获取第一个可见view的位置
                if (recyclerView.getLayoutManager() is LinearLayoutManager) {
                    firstVisibleItem =
                        (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                }

                // At either end, images resume whatever the speed was.
                if (!recyclerView.canScrollVertically(1)) {
                    //滑动到底
                    resumeImageLoad()
                } else if (!recyclerView.canScrollVertically(-1)) {
                    //滑动到顶
                    resumeImageLoad()
                } else if (previousFirstVisibleItem != firstVisibleItem) {
                    val currTime: Long = System.currentTimeMillis()
                    val timeToScrollOneElement = currTime - previousEventTime
                    // If 100 ms pass between first-row changes, the speed is 10 rows/s, which is
                    // above 6, so loading pauses. At 250 ms the speed is 4 and loading resumes. On
                    // the first change, previousEventTime is 0, so the speed is near 0 and loading
                    // resumes.
                    speed = (1.toDouble() / timeToScrollOneElement.toDouble()) * 1000.0
                    previousFirstVisibleItem = firstVisibleItem
                    previousEventTime = currTime
                    if (speed > 6) {
                        //滑动暂停
                        pauseImageLoad()
                    } else {
                        //滑动开启
                        resumeImageLoad()
                    }
                }
            }
        })
    }
    internal fun resumeImageLoad() {
        // Only a visible fragment touches Glide, so a hidden page does not resume or pause
        // requests.
        if (isVisible)
            GlideUtil.getInstance().resumeRequests(context)
    }

    internal fun pauseImageLoad() {
        if (isVisible)
            GlideUtil.getInstance().pauseRequests(context)
    }

    override fun getLayoutId(): Int {
        // The layout must contain recyclerView, refreshLayout and view_not_data_shopp, because the
        // !! lookups above throw if any of them is missing.
        return R.layout.livehot_refresh_layout
    }
}
