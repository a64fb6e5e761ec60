package com.elnotor.banyou.ui.activity

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import cn.tillusory.tiui.adapter.ViewPageAdapter
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity

/** A titled screen of fragment pages under tabs (no tabs for a single page). */
abstract class TabPagerActivity : BaseActivity() {

    protected abstract val pageTitle: Int

    /** Tab title and page, in order. */
    protected abstract fun pages(): List<Pair<String, Fragment>>

    override fun getInflaterLayout(): Int = R.layout.activity_tab_pager

    override fun initView() {
        findViewById<TextView>(R.id.tv_tab_pager_title).setText(pageTitle)
        findViewById<View>(R.id.iv_tab_pager_back).setOnClickListener { finish() }
        val pages = pages()
        val pager = findViewById<ViewPager>(R.id.vp_tab_pager)
        pager.adapter = ViewPageAdapter(supportFragmentManager, pages.map { it.second }, pages.map { it.first })
        val tabs = findViewById<TabLayout>(R.id.tl_tab_pager)
        tabs.setupWithViewPager(pager)
        tabs.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
    }
}
