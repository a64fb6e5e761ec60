package com.elnotor.banyou.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import cn.tillusory.tiui.adapter.ViewPageAdapter
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.activity.NewMassageActivity
import com.elnotor.banyou.ui.activity.NewSearchActivity
import com.elnotor.banyou.ui.dynamic.fragment.DynamicChildFragment
import com.elnotor.banyou.ui.dynamic.fragment.DynamicFragment
import com.elnotor.banyou.ui.login.activity.LoginActivity
import com.elnotor.banyou.ui.set.activity.YouthModeCloseActivity
import com.elnotor.banyou.view.XViewPage
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 首页 tab: sub-pages 0 推荐 ([homeVideoFragment]), 1 关注 (follow feed, DynamicChildFragment index 4)
 * and 2 动态 ([dynamicFragment]) under a transparent title bar with search and messages.
 * Argument "isYouthModel" keeps only the recommend page.
 */
class MainPagerFragment : ZBaseFragment() {

    @JvmField
    val homeVideoFragment = HomeVideoFragment()

    @JvmField
    val dynamicFragment = DynamicFragment()

    private val followFragment by lazy { DynamicChildFragment().apply { arguments = Bundle().apply { putInt("index", 4) } } }
    private val fgList: MutableList<Fragment> by lazy { mutableListOf(homeVideoFragment, followFragment, dynamicFragment) }
    private var isYouthModel = false

    override fun getLayoutId(): Int = R.layout.fragment_main_pager

    override fun initBundle(bundle: Bundle?) {
        isYouthModel = bundle?.getBoolean("isYouthModel", false) ?: false
    }

    override fun initKtView() {
        val tabs = view!!.findViewById<TabLayout>(R.id.tl_main_pager)
        val pager = view!!.findViewById<ViewPager>(R.id.vp_main_pager)
        resources.getStringArray(R.array.main_pager_tabs).forEach { tabs.addTab(tabs.newTab().setText(it)) }
        pager.adapter = ViewPageAdapter(childFragmentManager, fgList)
        pager.offscreenPageLimit = 2
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The follow feed needs an account.
                if (position == 1 && MyApplication.getInstance().userId.isNullOrEmpty()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                    pager.currentItem = 0
                    return
                }
                if (position != 0) GSYVideoManager.onPause()
                updateBars()
            }
        })
        view!!.findViewById<View>(R.id.iv_main_pager_search).setOnClickListener {
            startActivity(Intent(context, NewSearchActivity::class.java))
        }
        view!!.findViewById<View>(R.id.iv_main_pager_msg).setOnClickListener {
            val target = if (MyApplication.getInstance().userId.isNullOrEmpty()) LoginActivity::class.java else NewMassageActivity::class.java
            startActivity(Intent(context, target))
        }
        // 青少年模式下标题栏只留关闭入口
        view!!.findViewById<View>(R.id.tv_main_pager_youth).setOnClickListener {
            startActivity(Intent(context, YouthModeCloseActivity::class.java))
        }
        openOrCloseYouthModel(isYouthModel)
        updateBars()
    }

    /** The title bar and the main bottom bar are light over full-screen videos, dark elsewhere. */
    private fun updateBars() {
        val dark = viewPageIndex() != 0 || homeVideoFragment.isStaggered_Mode == "Staggered_Mode"
        setTabLayoutUIColor(dark)
        (activity as? MainActivity)?.let {
            if (it.vpPage?.currentItem != 0) return
            it.refreshBottomTabAlpha(!dark)
            it.updateHomeBtnColor(0)
            it.setTitleBarColor(dark)
        }
    }

    fun getViewPage(): ViewPager? = view?.findViewById(R.id.vp_main_pager)

    fun viewPageIndex(): Int = getViewPage()?.currentItem ?: 0

    /** Title bar height in px (space the follow feed keeps free above its header). */
    fun getTitleBarHigh(): Int = view?.findViewById<View>(R.id.ll_main_pager_title)?.height ?: 0

    fun refresh(reload: Boolean) {
        if (viewPageIndex() == 0) homeVideoFragment.refresh(reload)
        updateBars()
    }

    fun openOrCloseYouthModel(isOpen: Boolean) {
        isYouthModel = isOpen
        view ?: return
        view!!.findViewById<View>(R.id.tl_main_pager).visibility = if (isOpen) View.INVISIBLE else View.VISIBLE
        view!!.findViewById<View>(R.id.tv_main_pager_youth).visibility = if (isOpen) View.VISIBLE else View.GONE
        if (isOpen) getViewPage()?.currentItem = 0
        (getViewPage() as? XViewPage)?.isScroll = !isOpen
        homeVideoFragment.setYouthModel(isOpen)
    }

    fun updateUnReadMsgNumber(msgNumber: Int) {
        view?.findViewById<View>(R.id.view_main_pager_dot)?.visibility = if (msgNumber > 0) View.VISIBLE else View.GONE
    }

    /** dark: dark tab text (light backgrounds); otherwise white over full-screen videos. */
    fun setTabLayoutUIColor(dark: Boolean) {
        val tabs = view?.findViewById<TabLayout>(R.id.tl_main_pager) ?: return
        val selected = if (dark) Color.parseColor("#282828") else Color.WHITE
        tabs.setTabTextColors(if (dark) Color.parseColor("#999999") else Color.parseColor("#B3FFFFFF"), selected)
        tabs.setSelectedTabIndicatorColor(selected)
    }
}
