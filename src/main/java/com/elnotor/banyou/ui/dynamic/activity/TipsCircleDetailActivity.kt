/*
 * Shows the detail page of either a circle (circleType 1) or a topic (circleType 0, optionally a
 * grass topic) as a header view above a two-tab pager. initView reads the intent extras, installs
 * the matching header through addHeadView, and builds both pager fragments from one shared
 * argument Bundle. It then asks DynamicViewModel for the circle or non-grass topic detail and
 * observes the resulting LiveData. Each detail or follow result updates the blurred background,
 * the header, the follow flag and the name and id later passed to the posting screen. initListener
 * fades the title bar with the app bar offset and lets posting through only while the user
 * follows.
 */
package com.elnotor.banyou.ui.dynamic.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.view.View

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.thr.activity.TakeShortVideoNewActivity
import com.elnotor.banyou.thr.entity.GrassKtTopicBean
import com.elnotor.banyou.thr.viewmodel.GrassViewModel
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailBaseExpand
import com.elnotor.banyou.ui.dynamic.expand.TipCircleLayoutExpand
import com.elnotor.banyou.ui.dynamic.expand.TipCircleLayoutTwoExpand
import com.elnotor.banyou.ui.dynamic.fragment.DynamicChildFragment
import com.elnotor.banyou.ui.dynamic.fragment.TipCircleVideoFragment
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.view.new_view.MyToast

import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_tips_circle_detail.*

class TipsCircleDetailActivity : BaseActivity() {
    // Tab layout height minus title bar height, measured at the end of initView; it is the scroll
    // distance over which the title bar fades to fully opaque.
    private var titleLayoutHeight: Int = 0
    private var circleId: Int = -1
    private var isGrass: Boolean = false
    private var topicId: Int = -1

    private var topicOrCircleName = ""
    private var topicOrCircleId = -1

    // Gates the release button and is flipped locally whenever a follow request answers "Y".
    private var isFollowTipsOrCircle = false
    private var grassKtTopicBean: GrassKtTopicBean? = null

    // Header chosen by addHeadView; it stays null if circleType is neither 0 nor 1, and then every
    // updatedUiData call is skipped.
    private var expand: DynamicDetailBaseExpand<Any>? = null

    // 1 for a circle, 0 for a topic, -1 when the intent carries no circleType.
    private var typeCircleOrTopic = -1
    private val tipCircleLayoutExpand: TipCircleLayoutExpand = TipCircleLayoutExpand()
    private val tipCircleLayoutTwoExpand: TipCircleLayoutTwoExpand = TipCircleLayoutTwoExpand()

    // Lazy, so fgList and title, declared below, are already set when the adapter is first built
    // at the adapter assignment in initView.
    private val mAdapter: ViewPageAdapter by lazy {
        ViewPageAdapter(supportFragmentManager, fgList,title)
    }
    private val title = arrayListOf<String>("综合","视频")
    private val fgList: LinkedList<Fragment> by lazy { LinkedList<Fragment>() }
    private val dynamicFragment: DynamicChildFragment by lazy { DynamicChildFragment() }
    private val tipCircleVideoFragment: TipCircleVideoFragment by lazy { TipCircleVideoFragment() } //圈子+话题的视频


    // One instance is given to both fragments as their arguments, so they read the same keys.
    private val bundle: Bundle = Bundle()

    // Built directly by the application factory's create and cached per activity instance by lazy.
    private val viewModel: DynamicViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(DynamicViewModel::class.java)
    }

    private val grassViewModel: GrassViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(GrassViewModel::class.java)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun initView() {
        BarHeightUtil.set(findViewById(R.id.view_index_top_2))

        //圈子(1)或话题(0)
        typeCircleOrTopic = intent.getIntExtra("circleType", -1)
        //圈子id
        circleId = intent.getIntExtra("circleId", 0)
        //话题id
        topicId = intent.getIntExtra("topicId", 0)
        //是否是种草话题
        isGrass = intent.getBooleanExtra("isGrass", false)

        // Runs before the observers are registered because they push data into expand.
        addHeadView()

        // Clears any earlier pages so the pager holds exactly the two fragments added below.
        fgList.clear()
        if (typeCircleOrTopic == 1) {
            bundle.putInt("index", 6) //圈子
            bundle.putInt("circleId", circleId)
            bundle.putInt("type", typeCircleOrTopic)
        }

        // With circleType absent (-1) neither branch runs, and the fragments get an empty Bundle.
        if (typeCircleOrTopic == 0) {
            bundle.putInt("index", 7) //话题
            bundle.putInt("topicId", topicId)
            bundle.putInt("type", typeCircleOrTopic)
        }
        dynamicFragment.arguments = bundle
        tipCircleVideoFragment.arguments = bundle
        fgList.add(dynamicFragment)
        fgList.add(tipCircleVideoFragment)
        vp_page.isScroll = true                                 //viewpage允许滑动
        vp_page.isSmoothScroll = true
        vp_page.adapter = mAdapter
        // Two pages, so both fragments stay alive while the user switches tabs.
        vp_page.offscreenPageLimit = 2

        tb_layout.setupWithViewPager(vp_page)
        // Both tab strips follow the same pager, so selecting a tab in either one moves both.
        tb_layout_two.setupWithViewPager(vp_page)

        if (typeCircleOrTopic == 1)
            viewModel.detailCircle(circleId)

        // Grass topics are not loaded through DynamicViewModel, so only the grassViewModel
        // observers below can fill their header.
        if (typeCircleOrTopic == 0 && !isGrass) {
            viewModel.getTopdetail(topicId)
        }



        viewModel.circleHeadInfo.observe(this, Observer {
            GlideUtil.getInstance().loadBlurry(application, it?.circle_background_img, img_bg, R.mipmap.icon_my_mask_back)
            // A response with myfollow 0 means not followed; any other value counts as followed.
            isFollowTipsOrCircle = it?.myfollow != 0
            expand?.updatedUiData(it)
            topicOrCircleName = it?.circle_name.toString()
            topicOrCircleId = it?.circle_id!!
        })



        viewModel.getTopdetailLiveData.observe(this, Observer {
            // The background is blurred from the topic author's avatar only when one is present;
            // otherwise it is left as it was.
            it?.userMsg?.avatar?.let { it1 ->
                GlideUtil
                        .getInstance()
                        .loadBlurry(application,
                                it1,
                                img_bg,
                                R.mipmap.icon_my_mask_back
                        )
            }
            isFollowTipsOrCircle = it?.myfollowed != 0
            img_release.setImageResource(R.mipmap.icon_participate_topic)
            expand?.updatedUiData(it)
            topicOrCircleName = it?.topic_name.toString()
            topicOrCircleId = it?.topic_id!!
        })


        //圈子话题关注
        viewModel.dynamicCircleHeadFollowComment.observe(this, Observer {
            // "Y" marks a successful follow change. The circle is reloaded, and the flag is
            // flipped at once until the next circleHeadInfo emission sets it from myfollow.
            if ("Y" == it) {
                viewModel.detailCircle(circleId)
                isFollowTipsOrCircle = !isFollowTipsOrCircle
            }
        })

        viewModel.dynamicTopicHeadFollowComment.observe(this, Observer {
            if ("Y" == it) {
                // A grass topic only has its flag flipped, because its detail comes from
                // grassViewModel.
                if (!isGrass)
                    viewModel.getTopdetail(topicId)
                isFollowTipsOrCircle = !isFollowTipsOrCircle
            }
        })


        grassViewModel.grassTopicLiveData.observe(this, Observer {
            if (it != null) {
                // Kept so a later follow result can update the same bean and re-render the header.
                grassKtTopicBean = it
                GlideUtil.getInstance().loadBlurry(application, it.img, img_bg, R.mipmap.icon_my_mask_back)
                isFollowTipsOrCircle = it.myfollowed != 0
                img_release.setImageResource(R.mipmap.icon_participate_topic)
                expand?.updatedUiData(it)
                topicOrCircleName = it.topic_name.toString()
                topicOrCircleId = it.topic_id
            }

        })

        //种草的关注
        grassViewModel.grassTopicFollowLiveData.observe(this, Observer {
            // Only "1" means followed; any other value, including null, stores 0. If no grass
            // topic has arrived yet, updatedUiData receives null.
            grassKtTopicBean?.myfollowed = if ("1" == it) 1 else 0
            expand?.updatedUiData(grassKtTopicBean)
        })

        val tabHeight = DensityUtils.getViewSize(tab_layout)[1]
        val toolBarHeight = DensityUtils.getViewSize(layout_title)[1]
        // For example, a 600 px tab layout and a 150 px title bar give 450 px of fade distance.
        titleLayoutHeight = tabHeight - toolBarHeight

    }

    private fun addHeadView() {
        // This reads circleType with a default of 0, unlike initView's -1, so a missing extra
        // still shows the topic header.
        when (intent.getIntExtra("circleType", 0)) {
            0 -> {
                tipCircleLayoutExpand.isGrass = isGrass
                expand = tipCircleLayoutExpand
            }
            1 -> {
                expand = tipCircleLayoutTwoExpand
            }
        }
        cl_detail.removeAllViews()
        cl_detail.addView(expand?.getView(this))
    }


    override fun initListener() {
        super.initListener()

        img_back_new.setOnClickListener { finish() }

        //标题栏透明
        tab_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val abs = Math.abs(verticalOffset)
            // abs is never negative, so in practice the title bar shows once the app bar has
            // collapsed more than 20 px.
            if (abs < 0||20<abs) {
                //滑动距离大于20时 toolbar渐现 透明度随滑动距离由0到1
                layout_title.alpha = abs / titleLayoutHeight.toFloat()
                layout_title.visibility = View.VISIBLE
                if (layout_title.alpha >= 1f)
                    // Dark status bar icons are switched on only once the title bar is fully
                    // opaque.
                    mImmersionBar.statusBarDarkFont(true).init()
            }else{
                layout_title.alpha = 0f
                layout_title.visibility = View.GONE
                mImmersionBar.statusBarDarkFont(false).init()
            }

        })


        img_release.setOnClickListener {
            if (isFollowTipsOrCircle) {
                // Grass topics open the short video recorder and everything else opens
                // PostNewActivity; both get the name, id and type filled in by the detail
                // observers.
                startActivity(Intent(this, if (isGrass) TakeShortVideoNewActivity::class.java else PostNewActivity::class.java)
                        .also {
                            it.putExtra("topicOrCircleName", topicOrCircleName)
                            it.putExtra("topicOrCircleId", topicOrCircleId)
                            it.putExtra("topicOrCircleType", typeCircleOrTopic)
                        })
            } else {
                // The toast text names grass posts or ordinary posts depending on isGrass.
                MyToast.show(mthis, "没有关注不能发表${if (isGrass) "种草信息" else "动态"}！")
            }
        }

        tipCircleLayoutTwoExpand.setTipCircleLayoutTwoListener(TipCircleLayoutTwoExpand.OnTipCircleLayoutTwoListener {
            viewModel.followCircle(circleId, -1, -1)

        })

        // Follow clicks on a grass topic do nothing here.
        tipCircleLayoutExpand.tipCircleLayoutListener = TipCircleLayoutExpand.OnTipCircleLayoutListener {
            if (!isGrass) {
                viewModel.followTopic(topicId)
            }
        }
    }


    override fun isResetStatsBarColor() = true
    override fun isImmersionBarEnabled() = true
    override fun getInflaterLayout() = R.layout.activity_tips_circle_detail
}
