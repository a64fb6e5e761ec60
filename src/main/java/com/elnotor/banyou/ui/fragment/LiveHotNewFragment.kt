/*
 * Shows a two-column grid of hot live items beneath a header that holds a banner carousel with dot
 * indicators and a horizontal rank list. initKtView sets up the grid, the header, the refresh
 * layout and the observers of three LiveData streams from LiveHotViewModel. initData then starts
 * an automatic refresh, which runs the refresh listener and so getSlider, and requests the rank
 * list. Banner responses rebuild the carousel images, click targets and indicators, while list and
 * rank responses are added to their adapters. A scroll listener pauses Glide requests while
 * scrolling is fast and, once scrolling stops, starts playback on a random visible item.
 */
package com.elnotor.banyou.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.entity.response.HotLiveBannerResponse
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.ui.live.adapter.LiveRankListAdapter
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.viewmodel.LiveHotViewModel
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.DimensUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

import java.util.LinkedList

class LiveHotNewFragment() : ZBaseFragment() {

    /**
     * The factory's create builds a new instance on first access; that access needs the fragment
     * attached to an activity.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(LiveHotViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.livehot_refresh_layout

    /**
     * Indicator dots, one per banner content, in the same order as the banner pages; rebuilt in
     * updateHeadUI and recoloured by setImageBackground.
     */
    private val instructionsView by lazy {
        LinkedList<ImageView>()
    }

    private val liveRankAdapter  by lazy {
        LiveRankListAdapter()
    }


    /**
     * Adapter positions that include the header are passed through getPosition before indexing
     * mListData, both in the span lookup and in autoplay.
     */
    internal val mAdapter by lazy {
        ExpandRecycleAdapter<HotLiveListBean, LiveExpandBean<HotLiveListBean>>()
    }
    /**
     * Scroll-speed state: the first visible position seen last and the time it last changed,
     * giving speed in items per second.
     */
    private var previousFirstVisibleItem = 0
    private var previousEventTime: Long = 0
    private var speed = 0.0

    override fun initKtView() {
        requireView().findViewById<ImageView>(R.id.img_loading).visibility=View.GONE
        val gridLayoutManager = RecycleViewManager.recycleGridLayout
            .invoke(requireView().findViewById(R.id.recyclerView), mAdapter, 2)
        // With a span count of 2, position 0 (the header) and items whose itemViewType is 1 fill a
        // whole row, while other items take one column each, so they sit two per row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    //头部部件占两个
                    position == 0 -> {
                        2
                    }
                    // Position 0 is treated as the header, which addAdapterHead adds straight
                    // after this, before any list data can arrive.
                    mAdapter.mListData[mAdapter.getPosition(position)].itemViewType == 1 -> {
                        2
                    }
                    else -> {
                        1

                    }
                }
            }
        }
        addAdapterHead()
        // Both listeners call getSlider with 0; refresh passes true and load-more passes false.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            viewModel.getSlider(false, 0)
        }.setOnRefreshListener {
            viewModel.getSlider(true, 0)
        }



        // Observers follow the fragment's lifecycle and skip null values; each non-null list is
        // added to mAdapter, then the refresh header or footer is closed.
        viewModel.liveData.observe(this, Observer {

            if (it != null) {
                mAdapter.addAll(it)
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .closeHeaderOrFooter()
                requireView().findViewById<ImageView>(R.id.img_loading).visibility=View.GONE
            }
        })


        viewModel.bannerLiveData.observe(this, Observer {

            if (it != null) {
                updateHeadUI(it)
                requireView().findViewById<ImageView>(R.id.img_loading).visibility=View.GONE
            }
        })



        viewModel.rankLiveData.observe(this, Observer {

            if (it != null) {
                liveRankAdapter.addAllList(it)
                requireView().findViewById<ImageView>(R.id.img_loading).visibility=View.GONE
            }
        })

        // Gives the view model a callback that closes the refresh header or footer and hides the
        // loading image, apart from the LiveData streams.
        viewModel.setCloseRefresh { requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.closeHeaderOrFooter()
            requireView().findViewById<ImageView>(R.id.img_loading).visibility=View.GONE }

    }

    override fun initData() {
        //触发自动刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(100)

        // The rank list is requested with "hot"; its result reaches liveRankAdapter through
        // rankLiveData.
        viewModel.getHotRank("hot")
    }

    /**
     * 刷新头部轮播图
     */
    private fun updateHeadUI(mBanners: HotLiveBannerResponse) {
        // Without a header view the whole banner update is skipped.
        val header = mAdapter.headView
        if (header != null) {
            val contents = mBanners?.ad?.contents

            // Null image URLs are kept, so each image index matches its index in contents, which
            // the click listener relies on.
            val mBannerItems = mutableListOf<String?>()
            contents?.forEachIndexed { index, s ->
                mBannerItems.add(s.image?.common)
            }

            header.findViewById<Banner>(R.id.banner_hot_live)
                .setImages(mBannerItems).setImageLoader(object : ImageLoader() {
                    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                        //将dp转换为px
                        val mbannerSpace = DensityUtils.dip2px(context!!, 6f)
                        imageView?.setPadding(mbannerSpace, 0, mbannerSpace, 0)

                        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(
                            context,
                            path.toString(),
                            imageView,
                            12F,
                            R.mipmap.image_placeholder_long_2
                        )
                    }
                }).start()


            // The clicked banner position indexes contents to find the URL that JsTo opens with
            // the header's context.
            header.findViewById<Banner>(R.id.banner_hot_live).setOnBannerListener {

                JsToJumpUtil.getInstance().JsTo(
                    contents?.get(it)?.url,
                    header.context,
                    "",
                    false
                )
            }


            header.findViewById<Banner>(R.id.banner_hot_live)
                .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {
                    }

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                    }

                    // The selected page index is passed on to highlight the matching dot.
                    override fun onPageSelected(p0: Int) {
                        setImageBackground(instructionsView, p0)
                    }
                })

            // Old dots are cleared from both the list and the layout first, so repeated banner
            // responses do not pile up indicators.
            instructionsView.clear()
            header.findViewById<LinearLayout>(R.id.view_indictor).removeAllViews()
            contents?.forEachIndexed { index, s ->

                val view = ImageView(header.context)
                if (index == 0) {
                    view.setBackgroundResource(R.drawable.honorable_banner_indictor_select)
                } else {
                    view.setBackgroundResource(R.drawable.honorable_banner_indictor_unselect)
                }
                instructionsView.add(view)

                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // Each margin is 1% of the width reported by DimensUtil, truncated: 1080 px gives
                // 10 px on each side.
                params.leftMargin = (DimensUtil.getInsatance()
                    .getwidthPixels(header.context) * 0.01).toInt()
                params.rightMargin = (DimensUtil.getInsatance()
                    .getwidthPixels(header.context) * 0.01).toInt()
                header.findViewById<LinearLayout>(R.id.view_indictor).addView(view, params)

            }

        }
    }

    private fun addAdapterHead() {

        // Inflated with no parent, so the header's root layout params are not resolved against a
        // container.
        val livehotHead =
            LayoutInflater.from(context).inflate(R.layout.view_hot_live_head, null)

        mAdapter.addHeadView(livehotHead)

        // The rank list lives inside the header and is filled later by the rankLiveData observer.
        RecycleViewManager.recycleLevelLayout.invoke(livehotHead.findViewById(R.id.rc_rank), liveRankAdapter)
    }

    /**
     * 底部指示器资源选择
     * @param mViews
     * @param selectItems
     */
    private fun setImageBackground(mViews: List<ImageView>, selectItems: Int) {

        // Exactly one dot is selected when selectItems is in range; otherwise every dot shows as
        // unselected.
        for (i in mViews.indices) {
            if (i == selectItems) {
                mViews[i].setBackgroundResource(R.drawable.honorable_banner_indictor_select)
            } else {
                mViews[i].setBackgroundResource(R.drawable.honorable_banner_indictor_unselect)
            }
        }
    }


    override fun initClickListener() {

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only enabled while the list is at its top, so a pull in
                // mid-list does not trigger a refresh.
                if (!recyclerView.canScrollVertically(-1)) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                }


                // The grid manager extends LinearLayoutManager, so the cast succeeds here; any
                // other manager gives 0.
                val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition() ?: 0


                // At either end of the list, image loading resumes and no speed is measured.
                if (!recyclerView.canScrollVertically(1)) {
                    resumeImageLoad()
                    return
                }
                if (!recyclerView.canScrollVertically(-1)) {
                    resumeImageLoad()
                    return
                }

                // Speed is only measured when the first visible position changes: 125 ms since the
                // last change gives 8 items/s, above 6, so loading pauses; 250 ms gives 4, so it
                // resumes. On the first change previousEventTime is still 0, so the speed is near
                // 0.
                if (previousFirstVisibleItem != firstVisibleItem) {
                    val currentTime = System.currentTimeMillis()
                    val timeToScrollOneElement = currentTime - previousEventTime

                    // items per second
                    speed = 1.toDouble() / timeToScrollOneElement * 1000
                    previousFirstVisibleItem = firstVisibleItem
                    previousEventTime = currentTime
                    if (speed > 6) {
                        pauseImageLoad()
                    } else {
                        resumeImageLoad()
                    }
                }
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val firstVisibleItem = if (recyclerView.layoutManager is LinearLayoutManager) (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() else 0
                val lastVisibleItemPosition = if (recyclerView.layoutManager is LinearLayoutManager) (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() else 0

                Log.e("scroll====", "第一个${firstVisibleItem}\n最后可见${lastVisibleItemPosition}")


                // Only the idle state is handled, so playback is chosen only after scrolling
                // stops.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        resumeImageLoad()
                        // No autoplay while the header is the first visible row.
                        if (mAdapter.isAddHeadView() && firstVisibleItem == 0) {
                            return
                        }
                        //获取第一个展示可见的position
                        //手指松开自动播放
                        if (firstVisibleItem == -1) {
                            return
                        }

                        val mFirst=mAdapter.getPosition(firstVisibleItem)
                        val mLast=mAdapter.getPosition(lastVisibleItemPosition)

                        // The range is inclusive, so any visible list item from first to last can
                        // be picked.
                        val playPostion=(mFirst..mLast).random()
                        val item = mAdapter.mListData.get(playPostion)

                        // Only items of view type 0 are played; any other pick releases all
                        // playing videos.
                        if (item.itemViewType != 0) {
                            GSYVideoManager.releaseAllVideos()
                            return
                        }
                        val expand = item.expand
                        // The item's expand object, when present, starts playback of item.t at the
                        // picked index.
                        expand?.startPlay(item.t, playPostion, 0)
                    }
                }
            }

        })
    }


    /**
     * Glide requests are only paused or resumed while the fragment is visible.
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
