/*
 * Shows recent live items in a two-column grid, fed by LiveRecentlyViewModel through
 * ExpandRecycleAdapter. The first load and pull-to-refresh call getRecentlyDetail(true, 1), and
 * load-more calls it with false. Each LiveData emission fills the adapter and closes the refresh
 * header or footer. The view model's close callback does the same. A scroll listener starts a
 * video in a random visible item once scrolling stops, and it pauses or resumes Glide image
 * requests based on scroll speed.
 */
package com.elnotor.banyou.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Describe: 最近直播
 */
class LiveNewRecentlyFragment : ZBaseFragment() {

  /**
   * Built straight from the factory, so the instance is not kept in a ViewModelStore. Lazy delays
   * creation until first use, which must come after the fragment is attached, since
   * requireActivity() throws otherwise.
   */
  private val viewModel by lazy {
    ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
      .create(LiveRecentlyViewModel::class.java)
  }

  override fun getLayoutId() = R.layout.livehot_refresh_layout

  internal val mAdapter by lazy { ExpandRecycleAdapter<HotLiveListBean, LiveExpandBean<HotLiveListBean>>() }

  override fun initKtView() {
    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
      setOnRefreshListener { viewModel.getRecentlyDetail(true, 1) } // 下拉刷新
      setOnLoadMoreListener { viewModel.getRecentlyDetail(false, 1) } // 上拉加载更多
    }
    RecycleViewManager.recycleGridLayout(
      view!!.findViewById<RecyclerView>(R.id.recyclerView),
      mAdapter, 2
    ).apply {

      // Every position takes one of the two columns, so no item spans the full width.
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = 1
      }
    }

    // Bound to the fragment's lifecycle, so emissions stop reaching the adapter once it is
    // destroyed.
    viewModel.liveRecentlyData.observe(this, Observer { item ->
      item?.let {
        // Each emission replaces the shown list (addAll reloads unless the list is unchanged).
        mAdapter.addAll(it)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).closeHeaderOrFooter()
      }
    })

    // Lets the view model end the header or footer animation without emitting new data.
    viewModel.setCloseRefresh {
      view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).closeHeaderOrFooter()
    }
  }

  override fun initData() {
    viewModel.getRecentlyDetail(true, 1)
  }

  /**
   * These fields persist between onScrolled calls and track when the first visible item last
   * changed.
   */
  private var previousFirstVisibleItem = 0
  private var previousEventTime: Long = 0
  private var speed: Double = 0.0

  override fun initClickListener() {
    view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        /**
         ** 滚动停止后 执行播放视频
         */
        var firstPos = 0
        var lastPost = 0
        // GridLayoutManager extends LinearLayoutManager, so this branch runs for this list.
        // Otherwise both positions stay 0.
        if (recyclerView.layoutManager is LinearLayoutManager) {
          val activePosition: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
          firstPos = activePosition
          lastPost = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        Log.e("scroll====", firstPos.toString())
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (mAdapter.isAddHeadView() && firstPos == 0) return// 如果有headView的时候 activePosition  会增加一位
          // -1 means there is no visible item, so there is nothing to play.
          if (firstPos == -1) return
          val position = mAdapter.getPosition(firstPos)
          val lastPostion = mAdapter.getPosition(lastPost)
          // Chooses one item from the inclusive range. For example, 3..6 picks one of four items.
          val current = (position..lastPostion).random()
          val viewType = mAdapter.mListData[current].itemViewType
          if (viewType != 0) {//非直播间视频
            GSYVideoManager.releaseAllVideos()// 防止播放错误
          } else {
            // Only items of view type 0 start playback, using their bean and list index.
            mAdapter.mListData[current].expand?.startPlay(mAdapter.mListData[current].t, current, 0)
          }
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When the list cannot scroll up, it is at the top, and only then may pull-to-refresh
        // start.
        if (!recyclerView.canScrollVertically(-1)) {
          //回到顶部设置刷新可用
          view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        } else {
          view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        }
        var firstPos = 0
        if (recyclerView.layoutManager is LinearLayoutManager) {
          val activePosition: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
          firstPos = activePosition
        }

        //到顶和底部部恢复图片显示
        if (!recyclerView.canScrollVertically(1)) {
          this@LiveNewRecentlyFragment.resumeImageLoad()
          return
        }
        if (!recyclerView.canScrollVertically(-1)) {
          this@LiveNewRecentlyFragment.resumeImageLoad()
          return
        }

        if (previousFirstVisibleItem != firstPos) {//第一个可见项变化时执行
          val currentTime = System.currentTimeMillis()
          // Elapsed milliseconds since the first visible item last changed. On the first change
          // this counts from 0, so the interval is huge and the speed is near zero.
          val timeToScrollOneElement = currentTime - previousEventTime
          //(1000/滑动相隔时间) * 1 含义为1s可以滑动多少个列表

          speed = (1.0 / timeToScrollOneElement) * 1000//得到每秒滑动的position数量

          previousFirstVisibleItem = firstPos
          previousEventTime = currentTime
          // For example, 125 ms per item gives 1000/125 = 8 items per second, which pauses
          // loading. 250 ms gives 4, which resumes it. A 0 ms gap gives Infinity, which pauses.
          if (speed > 6) {//当每秒滑动大于6个时候进入下面逻辑进行忽略请
            pauseImageLoad()
          } else {
            resumeImageLoad()
          }
        }
      }
    })
  }

  /**
   * Glide calls are made only while the fragment is visible. Pause and resume are otherwise
   * ignored.
   */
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
