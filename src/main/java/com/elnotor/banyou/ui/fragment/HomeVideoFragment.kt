package com.elnotor.banyou.ui.fragment

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.ui.activity.VideoListScrollActivity
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 首页推荐视频 (home sub-page 0): the A:apphome feed, or A:youthModelList in youth mode, shown one
 * video a page ("FullScreen_Mode") or in two columns ("Staggered_Mode", property
 * "Homeview_VideoMode"). A tap plays the feed from that video.
 */
class HomeVideoFragment : ZBaseFragment() {

    @JvmField
    var isStaggered_Mode: String = ""
    private var isYouthModel = false
    private var page = 1
    private var loading = false
    private val mRequests = CompositeDisposable()
    private val mAdapter by lazy { HomeVideoAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_home_video

    override fun initKtView() {
        val refresh = view!!.findViewById<SwipeRefreshLayout>(R.id.srl_home_video)
        refresh.setOnRefreshListener { loadList(true) }
        val list = view!!.findViewById<RecyclerView>(R.id.rv_home_video)
        list.adapter = mAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadList(false)
            }
        })
        mAdapter.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) {
                VideoListScrollActivity.open(requireContext(), mAdapter.getList(), position)
            }
        }
        applyMode()
    }

    override fun initData() {
        loadList(true)
    }

    override fun onDestroyView() {
        mRequests.clear()
        loading = false
        super.onDestroyView()
    }

    private fun applyMode() {
        isStaggered_Mode = MyApplication.getInstance().getProperty("Homeview_VideoMode") ?: ""
        val list = view?.findViewById<RecyclerView>(R.id.rv_home_video) ?: return
        mAdapter.fullScreen = isStaggered_Mode != "Staggered_Mode"
        list.onFlingListener = null
        if (mAdapter.fullScreen) {
            list.layoutManager = LinearLayoutManager(context)
            PagerSnapHelper().attachToRecyclerView(list)
        } else {
            list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        mAdapter.notifyDataSetChanged()
    }

    /** reload: load the first page again; otherwise only follow a changed video mode. */
    fun refresh(reload: Boolean) {
        if (view == null) return
        if (isStaggered_Mode != MyApplication.getInstance().getProperty("Homeview_VideoMode")) applyMode()
        if (reload) loadList(true)
    }

    fun setYouthModel(isOpen: Boolean) {
        isYouthModel = isOpen
        if (view != null) loadList(true)
    }

    private fun loadList(isRefresh: Boolean) {
        if (loading && !isRefresh) return
        loading = true
        if (isRefresh) page = 1
        val observer = object : NetObserver<BaseResponse<List<VideoInfo>>>(requireContext(), false) {
            override fun disposable(d: Disposable) {
                mRequests.add(d)
            }

            override fun onSuccess(response: BaseResponse<List<VideoInfo>>) {
                loading = false
                view?.findViewById<SwipeRefreshLayout>(R.id.srl_home_video)?.isRefreshing = false
                val data = response.data ?: emptyList()
                if (isRefresh) {
                    GSYVideoManager.onPause()
                    mAdapter.addList(data)
                } else mAdapter.addAllList(data)
                if (data.isNotEmpty()) page++
            }

            override fun onError(code: Int, msg: String?) {
                loading = false
                view?.findViewById<SwipeRefreshLayout>(R.id.srl_home_video)?.isRefreshing = false
            }
        }
        val map = mutableMapOf<String, Any>("p" to page)
        if (isYouthModel) AppApiService.getInstance().youthModelList(map, observer)
        else AppApiService.getInstance().apphome(map, observer)
    }
}

/** Video covers with the author and text: one a page (fullScreen) or in columns. */
internal class HomeVideoAdapter : BaseAdapter<VideoInfo, BaseAdapter.MyViewHolder>() {
    var fullScreen = true

    override fun initContentView(viewType: Int): Int = R.layout.item_home_video

    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onBaseBindViewHolder(position: Int, bean: VideoInfo, holder: MyViewHolder) {
        val itemView = holder.itemView
        val cover = itemView.findViewById<ImageView>(R.id.iv_home_video_cover)
        cover.layoutParams.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT
        else (itemView.resources.displayMetrics.widthPixels * 2 / 3)
        GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context, bean.cover_url, cover)
        itemView.findViewById<TextView>(R.id.tv_home_video_title).text = bean.describe ?: ""
        itemView.findViewById<TextView>(R.id.tv_home_video_nick).text = bean.nickname?.let { "@$it" } ?: ""
        // a page fills the home tab, under the main screen's tab bar (52dp): the texts sit above the bar
        (itemView.findViewById<View>(R.id.ll_home_video_texts).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            if (fullScreen) DensityUtils.dip2px(itemView.context, 52f) else 0
        itemView.setOnClickListener { onItemClickListener?.onClick(position) }
    }
}
