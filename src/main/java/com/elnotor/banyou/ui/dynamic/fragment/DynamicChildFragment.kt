/*
 * Shows one feed of posts and picks its data source from an integer page index read from the
 * fragment arguments. initBundle stores the arguments and derives request parameters through
 * clickRefresh. initKtView sets up the list and pull-to-refresh, adds any page-specific header or
 * footer views and subscribes to DynamicViewModel's LiveData. Every reload follows the same order:
 * stop audio, call clickRefresh, call viewModelUpdateData to copy the parameters into the view
 * model, then call loadListData. The greenrobot @Subscribe handlers change like, follow, circle
 * and delete state on items, keeping the adapter list and the page's view-model list in step.
 * Scroll callbacks start and release video playback through GSYVideoManager.
 */
package com.elnotor.banyou.ui.dynamic.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.callback.DataCallBack
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.event.FollowEvent
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.event.PlayingEvent
import com.elnotor.banyou.event.UpdateFollowHeaderEvent
import com.elnotor.banyou.listener.GetHomeBarHighResult
import com.elnotor.banyou.ui.dynamic.activity.ConfessionWallActivity
import com.elnotor.banyou.ui.dynamic.adapter.DynamicAdapter
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil
import com.elnotor.banyou.ui.dynamic.view.DynamicNearbyCircleView
import com.elnotor.banyou.ui.dynamic.view.XVoiceWaveView
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.ui.fragment.MainPagerFragment
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.ui.set.activity.UserInformationCenterFragment
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.MediaPlayerUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.RepeatClickUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.view.new_view.NotDataView
import com.elnotor.banyou.widget.MainFollowHeaderView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.star.baselibrary.base.BaseEvent
import com.star.baselibrary.interf.IEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import kotlin.math.abs

class DynamicChildFragment : ZBaseFragment(), IEventBus {

    /**
     * Holds the follow header, which is inflated only for index 4. On other pages it stays null,
     * so every ?. call on it does nothing.
     */
    private var fourHeadView: View? = null
    /**
     * The page index, -1 when the argument is absent. It selects the request in loadListData, the
     * header in isAddAdapterHeadOrFooterView and which view-model list the removals edit.
     */
    private var index = -1
    /**
     * clickRefresh sets this to "3" for index 2 and "2" for every other index. viewModelUpdateData
     * sends an empty string instead when index is 8.
     */
    private var type = "2"
    /**
     * clickRefresh resets this to 0 on every call, and nothing in this class sets any other value.
     */
    private var is_recommend = 0
    private var keyWord = ""
    private var userId = ""
    /**
     * circleId and topicId reach the view model only when typeCircleOrTopic is 1 or 0,
     * respectively.
     */
    private var circleId = -1
    private var topicId = -1
    /**
     * Read from the "type" argument. 1 selects a single circle, 0 selects a single topic, and any
     * other value selects neither.
     */
    private var typeCircleOrTopic=-1

    /**
     * Reset to 0 before getFollowData2 only in the REFRESH_HOME_VIDEO_PAGE_ADAPTER handler.
     * refreshData passes a literal 0 instead.
     */
    var offset = 0
    /**
     * clickRefresh sets this to 3 for index 3 and to 1 for every other index.
     */
    private var extend_type = 1
    /**
     * The header for index 1. Its DynamicNearbyCircleView is filled from topicLiveData.
     */
    private var nearbyView: View? = null
    /**
     * The confession wall header for index 0. The confessionLiveData observer fills it.
     */
    private var nowVoiceView: View? = null
    /**
     * Data positions in mListData are one lower than adapter item positions whenever a header is
     * attached. That is why the notifyItemChanged calls below add 1 when isAddHeadView() is true.
     */
    internal val mDynamicAdapter by lazy { DynamicAdapter() }

    /**
     * Built once on first use and then reused. addDefaultPage removes it and attaches it again as
     * the footer each time the empty state is shown.
     */
    private val footerNoDataView by lazy {
        createFooterNoDataView(this)
    }

    /**
     * clickRefresh sets this to true only for index 1.
     */
    private var isNearby = false

    /**
     * The accessors let other code read or replace the search keyword and user id that
     * loadListData sends for indexes 5, 9 and 8.
     */
    fun getKeyWord(): String {
        return keyWord
    }

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    fun getUserId(): String {
        return userId
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * AndroidViewModelFactory.create builds a new instance directly and does not store it in a
     * ViewModelStore. The model therefore lives only as long as this fragment instance, and the
     * first access needs an attached activity.
     */
    internal val viewModel by lazy {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        return@lazy factory.create(DynamicViewModel::class.java)
    }

    /**
     * Set from outside this class. For index 4 its high() value becomes the refresh header inset,
     * and 100f is used when it is null.
     */
    private var titleBarHigh: GetHomeBarHighResult? = null

    /**
     * Lets other code read and replace the title bar height source used by
     * isAddAdapterHeadOrFooterView.
     */
    fun getTitleBarHigh(): GetHomeBarHighResult? {
        return titleBarHigh
    }

    fun setTitleBarHigh(titleBarHigh: GetHomeBarHighResult?) {
        this.titleBarHigh = titleBarHigh
    }


    /**
     * A null bundle or a missing key leaves the defaults: -1 for the numbers and an empty string
     * for the text.
     */
    override fun initBundle(bundle: Bundle?) {
        index = bundle?.getInt("index", -1) ?: -1
        keyWord = bundle?.getString("keyWord", "") ?: ""
        userId = bundle?.getString("userId", "") ?: ""
        circleId = bundle?.getInt("circleId", -1) ?: -1
        topicId = bundle?.getInt("topicId", -1) ?: -1
        typeCircleOrTopic = bundle?.getInt("type", -1) ?: -1

        // Derives type, extend_type and isNearby from the index straight away, so they are set
        // before any load is requested.
        clickRefresh(index)
    }

    override fun initKtView() {
        // Attaches the shared adapter to the list through RecycleViewManager.
        RecycleViewManager.recycleVerticalLayout(requireView().findViewById<RecyclerView>(R.id.rc_list), mDynamicAdapter)
        // Pull-to-refresh is turned off for index 8. onScrolled applies the same rule again
        // whenever the list returns to the top.
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableRefresh(index != 8)
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout)?.setOnRefreshListener {
            refreshData()
        }?.setOnLoadMoreListener {
            MediaPlayerUtils.getInstance().stopPlayMusic()
            VoiceUtil.get().stop()

            viewModelUpdateData()

            loadListData(false)

        }
        isAddAdapterHeadOrFooterView()
        initViewModel()
    }

    /**
     * Reloads the list from the start and also fetches header data by index: topics for index 1,
     * confessions for index 0, and follow data for indexes 2, 4 and -1.
     */
    private fun refreshData() {
        MediaPlayerUtils.getInstance().stopPlayMusic()
        VoiceUtil.get().stop()

        // Resets the derived parameters before viewModelUpdateData copies them into the view
        // model.
        clickRefresh(index)

        viewModelUpdateData()

        loadListData(true)


        if (index == 1) {
            viewModel.topicList(true)
        }

        if (index == 0) {
            viewModel.confessionList(true)
        }

        if (index == 2 || index == 4 || index == -1) {
            viewModel.getFollowData()
            viewModel.getFollowData2(0, null)
        }
    }

    private fun initViewModel() {
        // Each batch is the view model's whole list and replaces the adapter's. The empty page
        // appears only when the adapter holds nothing and this batch is null or empty.
        viewModel.dynamicLiveData.observe(this, Observer {
            it?.let { data -> mDynamicAdapter.addAll(data.toMutableList()) }

            // Example: if the adapter is empty and the batch is empty, the empty footer appears.
            // Otherwise addDefaultPage(false) removes it and, on indexes 6 and 7 or on index 8
            // inside OtherUserInformationActivity, adds the end footer instead.
            addDefaultPage((mDynamicAdapter.size() == 0) && (it.isNullOrEmpty()))

            // Ends whichever refresh or load-more animation is running, whether or not data
            // arrived.
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })

        // Feeds index 8, the user-centre list, and handles the batch the same way as the main
        // list.
        viewModel.userDynamicLiveData.observe(this, Observer {
            it?.let { mData -> mDynamicAdapter.addAll(mData.toMutableList()) }
            addDefaultPage((mDynamicAdapter.size() == 0) && (it.isNullOrEmpty()))
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })

        // Feeds index 5, the composite list, and handles the batch the same way.
        viewModel.compositeLiveData.observe(this, Observer {
            it?.let { mData -> mDynamicAdapter.addAll(mData.toMutableList()) }
            addDefaultPage((mDynamicAdapter.size() == 0) && (it.isNullOrEmpty()))
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })

        // Applies only on index 5. it.position indexes mListData directly, with no header offset
        // and no bounds check.
        viewModel.userSearchFollowLiveData.observe(this, Observer {
            if (it == null) return@Observer
            if (index != 5) return@Observer
            mDynamicAdapter.mListData[it.position].expand?.updateFollowUI(it.stats, it.position)
        })

        // Delivers the result of the detailCircle request that updateCircleData sends. Its
        // position also indexes mListData directly.
        viewModel.circleRecomedLiveData.observe(this, Observer {
            it ?: return@Observer
            mDynamicAdapter.mListData[it.position].expand?.refreshCircle(it, it.position)
        })

        // Feeds index 9, the search list, and handles the batch the same way.
        viewModel.searchLiveData.observe(this, Observer {
            it?.let { mData -> mDynamicAdapter.addAll(mData.toMutableList()) }
            addDefaultPage((mDynamicAdapter.size() == 0) && (it.isNullOrEmpty()))
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })

        // The view model calls this to close the refresh UI. On every page except index 4 it also
        // lets NotDataView update itself from the current list.
        viewModel.setCloseRefresh {
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()

            if (index != 4) {
                requireView().findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(NotDataView.DataEnum.NOT_DATA, mDynamicAdapter.mListData, requireView().findViewById<RecyclerView>(R.id.rc_list))
            }
        }

        // Only index 4 has fourHeadView, so on other pages this data goes nowhere.
        viewModel.followLiveData.observe(this, Observer {
            it?.let { data -> fourHeadView?.findViewById<MainFollowHeaderView>(R.id.m_fl_layout)?.setFollowLayout(data) }
        })
        viewModel.updateFollowLiveData.observe(this, Observer {
            fourHeadView?.findViewById<MainFollowHeaderView>(R.id.m_fl_layout)?.setFollowRecommed(it)
        })

        // Sends topic data to the nearby header, which exists only on index 0's sibling page,
        // index 1.
        viewModel.topicLiveData.observe(this, Observer {
            it?.let { data -> nearbyView?.findViewById<DynamicNearbyCircleView>(R.id.dv_view)?.updateUi(data.toMutableList()) }
        })

        // Does nothing unless the confession header exists (index 0) and the list is non-empty.
        // Only the first entry is shown.
        viewModel.confessionLiveData.observe(this, Observer {
            nowVoiceView?.let { view ->
                it?.let { lData ->
                    if (lData.isNotEmpty()) {
                        lData[0].let { data ->
                            data.msgdetail?.let { confession ->
                                GlideUtil.getInstance().loadRound(context, confession.usermsg?.avatar, this@DynamicChildFragment.view?.findViewById<ImageView>(R.id.img_man_head))
                                GlideUtil.getInstance().loadRound(context, confession.privatemsg?.avatar, this@DynamicChildFragment.view?.findViewById<ImageView>(R.id.img_woman_head))

                                // When there is no cover URL, the background uses the sender's
                                // avatar.
                                if (confession.cover_url.isNullOrEmpty()) {
                                    GlideUtil.getInstance().loadCustomizeRoundImage(context, confession.usermsg?.avatar, view.findViewById<ImageView>(R.id.img_bg), R.mipmap.default_livr_mine, 12f)
                                } else {
                                    GlideUtil.getInstance().loadCustomizeRoundImage(context, confession.cover_url, view.findViewById<ImageView>(R.id.img_bg), R.mipmap.default_livr_mine, 12f)
                                }

                                view.findViewById<TextView>(R.id.tv_confession_personal_name)?.text = if (confession.usermsg?.nickname.isNullOrEmpty()) "" else confession.usermsg?.nickname
                                view.findViewById<TextView>(R.id.tv_confessed_personal_name)?.text = if (confession.privatemsg?.nickname.isNullOrEmpty()) "" else confession.privatemsg?.nickname
                                view.findViewById<TextView>(R.id.tv_confession_content)?.text = if (confession.content.isNullOrEmpty()) "" else confession.content
                                // Text content and the voice block replace each other: empty
                                // content hides the text and shows the voice layout, and any
                                // content does the reverse.
                                view.findViewById<TextView>(R.id.tv_confession_content)?.visibility = if (confession.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                                view.findViewById<ConstraintLayout>(R.id.cl_voice)?.visibility = if (confession.content.isNullOrEmpty()) View.VISIBLE else View.GONE

                                // MediaPlayerUtils.getTime's value is divided by 1000 before
                                // formatting. For example, 65000 becomes 65, which getStringTime
                                // formats as "01:05". No voice gives empty text.
                                view.findViewById<TextView>(R.id.tv_voice_time)?.text = if (confession.voice.isNullOrEmpty()) ""
                                else getStringTime(MediaPlayerUtils.getInstance().getTime(confession.voice) / 1000)


                                // The wave view is looked up from the fragment root and handed to
                                // VoiceUtil.
                                VoiceUtil.get().addLine(requireView().findViewById<XVoiceWaveView>(R.id.voice_wave))
                                TextSpannableUtil.addTextEmoji(view.findViewById<TextView>(R.id.tv_confession_content))

                                // Gender "1" and "2" choose an icon. Any other value gives 0, and
                                // 0 in setCompoundDrawablesRelativeWithIntrinsicBounds means no
                                // drawable.
                                val drawableRight: Int = when (confession.usermsg?.gender) {
                                    "1" -> R.mipmap.icon_information_back
                                    "2" -> R.mipmap.icon_information_female
                                    else -> 0
                                }

                                val drawableLeft: Int = when (confession.privatemsg?.gender) {
                                    "1" -> R.mipmap.icon_information_back
                                    "2" -> R.mipmap.icon_information_female
                                    else -> 0
                                }

                                view.findViewById<TextView>(R.id.tv_confession_personal_name)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRight, 0)
                                view.findViewById<TextView>(R.id.tv_confessed_personal_name)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableLeft, 0)
                            }

                            // The count is shown with an "x" in front, and a null count shows
                            // "x0".
                            view.findViewById<TextView>(R.id.tv_confession_num)?.text = if (data.alreadysend == null) "x0" else "x" + data.alreadysend
                        }
                    }
                }
            }
        })

    }

    /**
     * Chooses the request for the current page. Indexes 5 and 9 send keyWord, index 8 sends
     * userId, and an index not listed requests nothing.
     */
    fun loadListData(isRefresh: Boolean) {
        when (index) {
            -1 -> viewModel.getList(isRefresh, -1)
            2 -> viewModel.getList(isRefresh, 2)
            4 -> viewModel.getList(isRefresh, 4)
            0 -> viewModel.getList(isRefresh, 0)
            1 -> viewModel.getList(isRefresh, 1)
            5 -> viewModel.compositeList(isRefresh, keyWord, 5)
            6 -> viewModel.getList(isRefresh, 6)
            7 -> viewModel.getList(isRefresh, 7)
            8 -> {

                // Inside UserInformationCenterFragment, getUserID() replaces any userId set
                // earlier. If the id is still empty, no request is sent, so no observer closes the
                // refresh UI.
                if (parentFragment is UserInformationCenterFragment) userId = getUserID()

                if (userId.isNullOrEmpty()) return

                viewModel.getUserCenterList(isRefresh, 8, userId)

            }
            9 -> viewModel.searchList(isRefresh, keyWord, 9)
            3 -> viewModel.getList(isRefresh, 3)
        }
    }

    /**
     * Configures the page by index: the header inset, the header view and the layout margins.
     */
    private fun isAddAdapterHeadOrFooterView() {
        // On index 4 the refresh header starts below the title bar. Every other page uses 0.
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).setHeaderInsetStart(if (index == 4) titleBarHigh?.high() ?: 100f else 0f)

        when (index) {
            1 -> nearbyListAddHeadView()
            4 -> followListAddHeadView()
            0 -> nowOrVoiceAddHeadView()
        }

        when (index) {
            // Indexes 0 to 4 get a 55 dp bottom margin. The cast requires layout_height's parent
            // to give it FrameLayout.LayoutParams.
            0, 1, 2, 3, 4 -> {
                val layoutParams = requireView().findViewById<ConstraintLayout>(R.id.layout_height).layoutParams as FrameLayout.LayoutParams
                context?.let {
                    layoutParams.bottomMargin = DensityUtils.dip2px(it, 55f)
                    requireView().findViewById<ConstraintLayout>(R.id.layout_height).layoutParams = layoutParams
                }
            }
            // Index 8 gets 12 dp side margins, a 4 dp top margin and a transparent refresh layout
            // background.
            8 -> {
                val layoutParams = requireView().findViewById<RecyclerView>(R.id.rc_list).layoutParams as RelativeLayout.LayoutParams
                context?.let {
                    layoutParams.marginStart = DensityUtils.dip2px(it, 12f)
                    layoutParams.marginEnd = layoutParams.marginStart
                    layoutParams.topMargin = DensityUtils.dip2px(it, 4f)
                    requireView().findViewById<RecyclerView>(R.id.rc_list).layoutParams = layoutParams
                    requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).setBackgroundColor(it.resources.getColor(R.color.transparent))
                }
            }
        }
    }

    /**
     * Inflates a new footer view on every call and redraws the whole adapter.
     */
    private fun userPageAddFooterView() {
        mDynamicAdapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.view_add_footer, null))
        mDynamicAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the index 4 follow header. Its top placeholder is set to the parent's title bar
     * height plus 50.
     */
    private fun followListAddHeadView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_new_follow_layout, null)
        fourHeadView = view

        mDynamicAdapter.addHeadView(view)
        // The placeholder height is set only when the parent is MainPagerFragment.
        if (parentFragment is MainPagerFragment) updateHeadHigh((parentFragment as MainPagerFragment).getTitleBarHigh() + 50)
    }

    private fun nearbyListAddHeadView() {
        nearbyView = LayoutInflater.from(context).inflate(R.layout.view_dynamic_nearby_head, null)
        nearbyView?.let { mDynamicAdapter.addHeadView(it) }
    }


    /**
     * Only index 8 loads here. Other pages load through onResume calling refreshData.
     */
    override fun initData() {
        if (index == 8) {
            MediaPlayerUtils.getInstance().stopPlayMusic()
            VoiceUtil.get().stop()

            clickRefresh(index)

            viewModelUpdateData()
            loadListData(true)
        }
    }

    /**
     * Runs a full reload, including the header requests, on every resume while the fragment is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) refreshData()
    }

    /**
     * Adds the confession wall header for index 0. The confessionLiveData observer fills it.
     */
    private fun nowOrVoiceAddHeadView() {
        nowVoiceView = LayoutInflater.from(context).inflate(R.layout.view_dynamic_confession_wall, null)
        nowVoiceView?.let {
            mDynamicAdapter.addHeadView(it)
        }
    }


    override fun getLayoutId(): Int =
        R.layout.fragment_child_dyamic_list


    override fun initClickListener() {

        requireView().findViewById<RecyclerView>(R.id.rc_list)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                        // The visible range is read before the empty check. It stays 0..0 if the
                        // layout manager is not linear.
                        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager
                        var firstVisibleItemPosition = 0
                        var lastVisibleItemPosition = 0

                        if (layoutManager is LinearLayoutManager) {
                            firstVisibleItemPosition = (requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            lastVisibleItemPosition = (requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        }

                        if (mDynamicAdapter.mListData.size == 0) return

                        // Glide requests pause while the list is settling after a fling and resume
                        // when the user drags or the list stops.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                if (isVisible) GlideUtil.getInstance().resumeRequests(context)
                            }
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                if (isVisible) GlideUtil.getInstance().pauseRequests(context)
                            }
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                if (isVisible) GlideUtil.getInstance().resumeRequests(context)
                                // findFirstVisibleItemPosition returns -1 when no item is visible,
                                // so the play check is skipped.
                                if (firstVisibleItemPosition == -1) {
                                    return
                                }
                                // Video auto-play is checked only once scrolling stops.
                                findPlayVideoItem(firstVisibleItemPosition, lastVisibleItemPosition)
                            }
                        }
                    }


                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Refresh is allowed only when the list cannot scroll further up, and
                        // never on index 8. Load-more is allowed only when it cannot scroll
                        // further down.
                        if (!recyclerView.canScrollVertically(-1)) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableRefresh(index != 8)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableRefresh(false)
                        }
                        if (!recyclerView.canScrollVertically(1)) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableLoadMore(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableLoadMore(false)
                        }

                        if (recyclerView.layoutManager is LinearLayoutManager) {
                            val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                            // Release the playing video once it has scrolled out of the visible range
                            if (GSYVideoManager.instance().playPosition >= 0 && GSYVideoManager.instance().playTag == "RecyclerView2List") {
                                var playPosition = GSYVideoManager.instance().playPosition
                                // Stops if the recorded play position is outside the adapter's
                                // current size.
                                if (playPosition >= mDynamicAdapter.size() || (mDynamicAdapter.size() == 0)) return
                                if (playPosition < firstVisibleItemPosition || playPosition > lastVisibleItemPosition) {
                                    // A video in full screen keeps playing even after its row
                                    // scrolls away.
                                    if (!GSYVideoManager.isFullState(recyclerView.context as Activity)) {
                                        GSYVideoManager.releaseAllVideos()
                                        // Notifies the row so the adapter binds it again after the
                                        // video is released.
                                        recyclerView.adapter?.notifyItemChanged(playPosition)
                                    }
                                }
                            }
                        }
                    }
                })

        // The empty view's retry reloads with the current parameters and does not call
        // clickRefresh first.
        requireView().findViewById<NotDataView>(R.id.view_not_data).clickListener = object : NotDataView.OnNotDataClickListener {
            override fun click() {
                viewModelUpdateData()
                loadListData(true)
            }
        }

        fourHeadView?.findViewById<MainFollowHeaderView>(R.id.m_fl_layout)?.setOnExchangeClickListener(object : MainFollowHeaderView.ExchangeClickListener {
            override fun onExchangeClick() {
            }
        })

        fourHeadView?.findViewById<MainFollowHeaderView>(R.id.m_fl_layout)?.setOnLiveClickListener(object : MainFollowHeaderView.onLiveClickListener {
            override fun onLiveClickListener(position: Int, contentUrl: String) {
                // Sends the live item's URL to JsToJumpUtil with the host activity as context.
                JsToJumpUtil.getInstance().JsTo(contentUrl, activity as Context?, "", false)
            }
        })

        // When the follow header reports a change, follow data and the list are both fetched
        // again.
        fourHeadView?.findViewById<MainFollowHeaderView>(R.id.m_fl_layout)?.setDataCallBack(object : DataCallBack {
            override fun result() {
                viewModel.getFollowData()
                loadListData(true)
            }
        })

        nowVoiceView?.findViewById<ImageView>(R.id.img_more_confession)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // startActivity runs only when RepeatClickUtil.isFastClick() returns true.
                if (RepeatClickUtil.isFastClick()) startActivity(ConfessionWallActivity::class.java)
            }
        })


    }

    /**
     * Walks the visible adapter positions, skipping position 0 when a header is attached, and maps
     * each to a data position with getPosition. It starts the first video that passes the geometry
     * test and then returns, so at most one video starts per call. It stores the adapter position
     * in playPosition, and onScrolled compares that value with the visible range.
     */
    internal fun findPlayVideoItem(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        (firstVisibleItemPosition..lastVisibleItemPosition)
                .filterNot { mDynamicAdapter.isAddHeadView() && it == 0 }
                .forEach { itemPosition ->
                    val position = mDynamicAdapter.getPosition(itemPosition)
                    if (position < 0) return@forEach
                    val dynamicBean = mDynamicAdapter.mListData[position].msgdetail
                    val baseExpand = mDynamicAdapter.mListData[position].expand

                    if (requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager is LinearLayoutManager) {
                        val holderItemView: View? = baseExpand?.viewHolder?.itemView
                        if (holderItemView != null) {
                            val myVideoPlay = baseExpand?.getVideoPlay()

                            if (myVideoPlay != null) {
                                // i is the video's top edge relative to the list's top. bottom is
                                // the video's bottom edge relative to the list's top.
                                val top = holderItemView.top
                                val bottom = holderItemView.top + myVideoPlay.bottom
                                val height = myVideoPlay.height
                                val i = top + myVideoPlay.top
                                // A negative i means the video is partly above the top of the
                                // list.
                                if (i < 0) {
                                    if (abs(i) <= getPlayOrStopThreshold(height)) {
                                        GSYVideoManager.onResume()
                                        baseExpand?.startPlay(dynamicBean, position, dynamicBean?.seek ?: 0L)
                                        GSYVideoManager.instance().playPosition = itemPosition
                                        return
                                    }
                                } else {
                                    // Example: an item top of 600 and a video bottom of 300 give
                                    // bottom = 900. In a 1000 px list, 900 - 1000 = -100, which is
                                    // less than the threshold of 0, so the video starts.
                                    if (bottom - requireView().findViewById<RecyclerView>(R.id.rc_list).height < getPlayOrStopThreshold(height)) {
                                        GSYVideoManager.onResume()
                                        baseExpand?.startPlay(dynamicBean, position, dynamicBean?.seek ?: 0L)
                                        GSYVideoManager.instance().playPosition = itemPosition
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
    }


    /**
     * The bundles carry p (a data position), i (the page index that sent the event) and id. An
     * event from another page finds its item by id. An event from this page uses p directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEvent(msg: MassageEvent<*>) {
        when (msg.msg) {
            msg.DYNAMIC_LIKE -> {
                val bundle = msg.data as Bundle
                val p = bundle.getInt("p", 0)
                val i = bundle.getInt("i", 0)
                val id = bundle.getInt("id", 0)
                if (i != index) {
                    mDynamicAdapter.mListData.forEachIndexed { index, dynamicData ->
                        if (id == dynamicData.fcmid) {
                            updateLikeData(index)
                            return
                        }
                    }
                    return
                }
                // A p beyond the end of the list is ignored.
                if (p > mDynamicAdapter.size() - 1) return
                updateLikeData(p)
            }

            msg.FOLLOW_POS -> {
                val body = msg.data as FollowEvent
                val p = body.getPosition()
                val userId = body.getUserId()
                if (body.getIndex() != index) {
                    mDynamicAdapter.mListData.forEachIndexed { index, dynamicData ->
                        if (dynamicData.msgdetail?.uid.toString() == userId) {
                            updatedFollowUser(index)
                            return
                        }
                    }
                    return
                }
                updatedFollowUser(p)
            }

            msg.DEL_DYNAMIC -> {
                val bundle = msg.data as Bundle
                val p = bundle.getInt("p", 0)
                val i = bundle.getInt("i", 0)
                val id = bundle.getInt("id", 0)
                if (i != index) {
                    mDynamicAdapter.mListData.forEachIndexed { index, dynamicData ->
                        if (dynamicData.msgdetail?.id == id) {
                            deleteDynamicList(index)
                            return
                        }
                    }
                    return
                }
                deleteDynamicList(p)
            }

            msg.FOLLOW_CIRCLE -> {
                val bundle = msg.data as Bundle
                val p = bundle.getInt("p", 0)
                val i = bundle.getInt("i", 0)
                val id = bundle.getInt("id", 0)
                // A p of -1 on index 6 reloads the whole list instead of changing one item.
                if (p == -1 && index == 6) {
                    viewModelUpdateData()
                    loadListData(true)
                } else {
                    if (i != index) {
                        mDynamicAdapter.mListData.forEachIndexed { index, dynamicData ->
                            if (dynamicData.msgdetail?.extend_circledetail.isNullOrEmpty()) return@forEachIndexed
                            if (dynamicData.msgdetail?.extend_circledetail?.get(0)?.circle_id == id) {
                                updateCircleData(index)
                                return
                            }
                        }
                        return
                    }
                    updateCircleData(p)
                }
            }

            msg.DYNAMIC_ALL_BLOCKING -> {
                val bundle = msg.data as Bundle
                val id = bundle.getInt("id", 0)
                // Clears the list and reloads it from the start rather than removing single items.
                blockingAllDynamic(id)
            }

            msg.DYNAMIC_BLOCKING -> {
                val bundle = msg.data as Bundle
                val p = bundle.getInt("p", 0)
                val id = bundle.getInt("id", 0)
                val i = bundle.getInt("i", 0)
                if (i != index) {
                    // The loop goes in reverse so that removing an item does not shift the indexes
                    // still to be visited. Every matching item is removed.
                    mDynamicAdapter.mListData.indices.reversed().forEach { index ->
                        if (mDynamicAdapter.mListData[index].msgdetail?.id == id) {
                            blockingDynamic(index)
                        }
                    }
                    return
                }
                blockingDynamic(p)
            }

            msg.REFRESH_DYNAMIC_LIST -> {
                clickRefresh(index)

                MediaPlayerUtils.getInstance().stopPlayMusic()
                VoiceUtil.get().stop()

                viewModelUpdateData()

                loadListData(true)
            }

            msg.TOPICORCIRCLETYPE -> {
                val type = msg.data as Int
                // A type of 1 reloads only index 6, and a type of 0 reloads only index 7. Both
                // call getList without viewModelUpdateData first.
                if (type == 1){
                    if (index == 6) viewModel.getList(true, index)
                }

                if (type == 0){
                    if (index == 7) viewModel.getList(true, index)
                }
            }

            msg.REFRESH_HOME_VIDEO_PAGE_ADAPTER -> {
                clickRefresh(index)

                // Reloads the follow header data from offset 0 as well as the list.
                offset = 0
                viewModel.getFollowData()
                viewModel.getFollowData2(offset, null)

                MediaPlayerUtils.getInstance().stopPlayMusic()
                VoiceUtil.get().stop()

                viewModelUpdateData()

                loadListData(true)

            }

            msg.OUT_LOGIN -> {
                outLogin()
            }

            // After login, the list reloads from the start with freshly derived parameters.
            msg.LOGIN_APP -> {
                MediaPlayerUtils.getInstance().stopPlayMusic()
                VoiceUtil.get().stop()

                clickRefresh(index)

                viewModelUpdateData()

                loadListData(true)
            }

        }
    }

    /**
     * Clears the adapter first so the old items disappear before the reload finishes.
     */
    private fun blockingAllDynamic(id: Int) {

        clickRefresh(index)

        mDynamicAdapter.clear()
        MediaPlayerUtils.getInstance().stopPlayMusic()
        VoiceUtil.get().stop()

        viewModelUpdateData()
        loadListData(true)
    }

    /**
     * Render types 3, 4, 12 and 20 release all videos first. The same index is then removed from
     * the page's view-model list and from the adapter, so the two stay aligned. Any exception is
     * printed and ignored.
     */
    private fun blockingDynamic(position: Int) {
        try {
            if (position > mDynamicAdapter.size() - 1) return
            val msgdetail = mDynamicAdapter.mListData[position].msgdetail
            if (msgdetail?.render_type == 3 || msgdetail?.render_type == 4 || msgdetail?.render_type == 12 || msgdetail?.render_type == 20) {
                GSYVideoManager.releaseAllVideos()
            }
            when (index) {
                5 -> viewModel.compositeList.removeAt(position)
                8 -> viewModel.userDynamicList.removeAt(position)
                9 -> viewModel.searchList.removeAt(position)
                else -> viewModel.dynamicList.removeAt(position)
            }
            mDynamicAdapter.remove(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flips extend_circlfollowed: 1 becomes 0 and anything else becomes 1. It then redraws the row
     * at the header-shifted position and requests circle details for that row. A missing circle id
     * throws, and the catch handles it.
     */
    private fun updateCircleData(position: Int) {
        try {
            val infoChild = mDynamicAdapter.mListData[position]
            val state = mDynamicAdapter.mListData[position].msgdetail?.extend_circlfollowed?.toInt() == 1
            infoChild.msgdetail?.extend_circlfollowed = if (state) 0 else 1
            if (infoChild.msgdetail != null) {
                val p = if (mDynamicAdapter.isAddHeadView()) position + 1 else position
                mDynamicAdapter.notifyItemChanged(p)
                viewModel.detailCircle(
                        mDynamicAdapter.mListData[if (mDynamicAdapter.isAddHeadView()) p - 1 else p].msgdetail?.extend_circledetail?.get(0)?.circle_id
                                ?: throw NullPointerException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like blockingDynamic, and also shows the empty footer when the removal leaves the
     * adapter empty.
     */
    private fun deleteDynamicList(p: Int) {
        try {
            if (p > mDynamicAdapter.size() - 1) return
            val msgdetail = mDynamicAdapter.mListData[p].msgdetail
            if (msgdetail?.render_type == 3 || msgdetail?.render_type == 4 || msgdetail?.render_type == 12 || msgdetail?.render_type == 20) {
                GSYVideoManager.releaseAllVideos()
            }
            when (index) {
                5 -> viewModel.compositeList.removeAt(p)
                8 -> viewModel.userDynamicList.removeAt(p)
                9 -> viewModel.searchList.removeAt(p)
                else -> viewModel.dynamicList.removeAt(p)
            }
            mDynamicAdapter.remove(p)

            addDefaultPage(if (mDynamicAdapter.size() != 0) false else true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A followed state of 1 becomes 0. Any other value, including null, becomes 1.
     */
    private fun updatedFollowUser(pos: Int) {
        try {
            if (pos > mDynamicAdapter.size() - 1) return
            val state = mDynamicAdapter.mListData[pos].msgdetail?.extend_followed?.toInt()
            mDynamicAdapter.mListData[pos].msgdetail?.extend_followed = if (state == 1) 0 else 1
            mDynamicAdapter.notifyItemChanged(if (mDynamicAdapter.isAddHeadView()) pos + 1 else pos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: like_num 5 with extend_already_live 1 becomes 4 and 0. With a state of 0 or null it
     * becomes 6 and 1.
     */
    private fun updateLikeData(p: Int) {
        try {
            val infoChild = mDynamicAdapter.mListData[p]
            val state = mDynamicAdapter.mListData[p].msgdetail?.extend_already_live
            val num = mDynamicAdapter.mListData[p].msgdetail?.like_num ?: 0
            val newLikeNum = if (state?.toInt() == 1) num - 1 else num + 1
            val newLikeState = if (state?.toInt() == 1) 0 else 1
            infoChild.msgdetail?.like_num = newLikeNum
            infoChild.msgdetail?.extend_already_live = newLikeState
            infoChild.msgdetail?.let {
                when (it.render_type) {
                    // Video types 3, 4 and 20 update their own row through expand. Every other
                    // type, including 12, redraws the row.
                    3, 4, 20 -> {
                        val baseExpand = infoChild.expand
                        baseExpand?.updateVideoLikeUI(newLikeNum, newLikeState, p)
                    }
                    else -> {
                        val position = if (mDynamicAdapter.isAddHeadView()) p + 1 else p
                        mDynamicAdapter.notifyItemChanged(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Examples: i = 2 gives type "3" and extend_type 1. i = 3 gives type "2" and extend_type 3. i
     * = 1 sets isNearby.
     */
    fun clickRefresh(i: Int) {
        type = if (i == 2) "3" else "2"
        is_recommend = 0
        extend_type = if (i == 3) 3 else 1
        isNearby = i == 1
    }

    /**
     * Has to run before loadListData so the request uses this page's parameters. Index 5 marks the
     * request as composite.
     */
    fun viewModelUpdateData() {
        viewModel.type = if (index == 8) "" else type
        viewModel.is_recommend = is_recommend
        viewModel.extend_type = extend_type
        viewModel.isNearby = isNearby
        viewModel.isComposite = index == 5
        // The circle and topic flags are only ever set to true here. Nothing in this class sets
        // them back to false.
        if (typeCircleOrTopic == 1){
            viewModel.circle_id = circleId.toString()
            viewModel.isOneCircle = true
        }
        if (typeCircleOrTopic == 0){
            viewModel.topic_id = topicId.toString()
            viewModel.isOneTipic = true
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEvent(event: PlayingEvent) {
        val seek = event.getSeek()
        val position = event.getPosition()

        // Events for other pages are ignored. position is used as a data index with no bounds
        // check, and playback starts from seek.
        if (event.getPageIndex() != index) return

        val infoChild = mDynamicAdapter.mListData[position]
        val baseExpand = infoChild.expand
        baseExpand?.startPlay(infoChild.msgdetail, position, seek)


    }

    //暂停播放
    override fun onFragmentPause() {
        super.onFragmentPause()
        GSYVideoManager.onPause()
    }


    override fun onDestroyView() {
        // Releases all videos before the base class tears down the view.
        GSYVideoManager.releaseAllVideos()
        super.onDestroyView()
    }

    /**
     * Has no threadMode, so EventBus's default posting thread applies. Both the "body" and
     * "footer" tags fetch follow data again, and other tags are ignored.
     */
    @Subscribe
    fun onEvent(baseEvent: BaseEvent?) {
        if (baseEvent == null) return
        if (baseEvent is UpdateFollowHeaderEvent) {
            when (baseEvent.getTag()) {
                "body" -> {
                    viewModel.getFollowData()
                }
                "footer" -> {
                    viewModel.getFollowData()
                }
            }
        }
    }


    /**
     * Works only while the placeholder height is 10 px or less. Once it has been set above that,
     * later calls do nothing.
     */
    private fun updateHeadHigh(titleBarHigh: Int) {
        val infoLayout = fourHeadView?.findViewById<View>(R.id.view_top_placeholder)?.layoutParams
        if ((infoLayout?.height ?: 0) > 10) return
        Log.e("高度====", titleBarHigh.toString())
        infoLayout?.height = titleBarHigh
        fourHeadView?.findViewById<View>(R.id.view_top_placeholder)?.layoutParams = infoLayout
    }

    /**
     * Returns 0 whatever videoHeight is, so findPlayVideoItem compares its offsets against 0.
     */
    fun getPlayOrStopThreshold(videoHeight: Int?): Int {
        return 0
    }

    private fun addDefaultPage(isShow: Boolean) {
        if (isShow) {
            // For index 8 inside OtherUserInformationActivity, the list is hidden and the full
            // empty view is shown. Nothing here makes the list visible again.
            if (index == 8 && (activity is OtherUserInformationActivity)) {
                requireView().findViewById<RecyclerView>(R.id.rc_list).visibility = View.GONE
                requireView().findViewById<NotDataView>(R.id.view_not_data).visibility = View.VISIBLE
                requireView().findViewById<NotDataView>(R.id.view_not_data).updateUI.invoke(NotDataView.DataEnum.NOT_DATA)
            }

            // Removes any current footer first so only one footer is attached at a time.
            if (mDynamicAdapter.isAddFooterView()) mDynamicAdapter.removeFooterView()
            mDynamicAdapter.addFooterView(footerNoDataView)
            footerNoDataView.findViewById<NotDataView>(R.id.nv_no_data).updateUI.invoke(NotDataView.DataEnum.NOT_DATA)
            mDynamicAdapter.notifyDataSetChanged()

            val layoutParams = footerNoDataView.layoutParams
            // Makes the empty footer fill the list in both directions, whether or not it already
            // has layout params.
            if (layoutParams == null) footerNoDataView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                footerNoDataView.layoutParams = layoutParams
            }
        } else {
            if (mDynamicAdapter.isAddFooterView()) mDynamicAdapter.removeFooterView()

            // && binds tighter than ||, so this means index 6, or index 7, or index 8 inside
            // OtherUserInformationActivity.
            if (index == 6 || index == 7 || index == 8 && (activity is OtherUserInformationActivity)) {
                userPageAddFooterView()
            }
        }

    }


    fun updateUserData(user: User, i: Int) {
        MediaPlayerUtils.getInstance().stopPlayMusic()
        VoiceUtil.get().stop()

        // Replaces userId before reloading. Inside UserInformationCenterFragment, loadListData
        // then overwrites it with getUserID().
        userId = user.getUser_id()

        clickRefresh(index)
        viewModelUpdateData()
        loadListData(true)
    }

    /**
     * Clears the adapter and the user-centre list only. The other view-model lists keep their
     * items.
     */
    private fun outLogin() {
        try {
            MediaPlayerUtils.getInstance().stopPlayMusic()
            VoiceUtil.get().stop()
            mDynamicAdapter.clear()
            viewModel.userDynamicList.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * hour is cnt modulo 3600 divided by 60, and min is cnt modulo 60, each padded to two digits.
     * For example, cnt = 125 gives 2 and 5, which formats as "02:05".
     */
    private fun getStringTime(cnt: Long): String {
        val hour = cnt % (60 * 60) / 60
        val min = cnt % 60
        return String.format(Locale.CHINA, "%02d:%02d", hour, min)
    }


}
