package com.elnotor.banyou.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import cn.tillusory.tiui.adapter.ViewPageAdapter
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.InitAppResponse
import com.elnotor.banyou.ui.activity.NewSearchActivity
import com.elnotor.banyou.utils.GsonUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 直播 tab: one page per entry of the live navigation that initApp sent (property "live_nav").
 * The entry's type picks the page: hot, pk, nearby, new, shop; any other type lists the
 * channel with the entry's id (LiveOtherFragment).
 */
class MainLiveFragment : ZBaseFragment() {

    private val fgList: MutableList<Fragment> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.fragment_main_live

    override fun initKtView() {
        val tabs = view!!.findViewById<TabLayout>(R.id.tl_main_live)
        val pager = view!!.findViewById<ViewPager>(R.id.vp_main_live)
        val json = MyApplication.getInstance().getProperty("live_nav")
        val navs = if (json.isNullOrEmpty()) null else GsonUtils.getInsatance().jsonToList(json, InitAppResponse.LiveNavBean::class.java)
        fgList.clear()
        navs?.forEach {
            fgList.add(fragmentOf(it))
            tabs.addTab(tabs.newTab().setText(it.name))
        }
        if (fgList.isEmpty()) {
            fgList.add(LiveHotNewFragment())
            tabs.addTab(tabs.newTab().setText(R.string.main_live_hot))
        }
        pager.adapter = ViewPageAdapter(childFragmentManager, fgList)
        // the pages keep their views: a list page cannot build its head twice
        pager.offscreenPageLimit = fgList.size
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                GSYVideoManager.onPause()
            }
        })
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
        view!!.findViewById<View>(R.id.iv_main_live_search).setOnClickListener {
            startActivity(Intent(context, NewSearchActivity::class.java))
        }
    }

    private fun fragmentOf(nav: InitAppResponse.LiveNavBean): Fragment = when (nav.type) {
        "hot" -> LiveHotNewFragment()
        "pk" -> LivePkNewFragment()
        "nearby" -> LiveNewNearbyFragment()
        "new" -> LiveNewRecentlyFragment()
        "shop" -> ShoppingGuideNewFragment()
        else -> LiveOtherFragment().apply { arguments = Bundle().apply { putInt("id", nav.id) } }
    }
}
