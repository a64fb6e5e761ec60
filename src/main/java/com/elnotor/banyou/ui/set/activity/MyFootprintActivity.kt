package com.elnotor.banyou.ui.set.activity

import android.support.v4.app.Fragment
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.TabPagerActivity

/** 我的足迹 (slide menu): the browsed-items list. */
class MyFootprintActivity : TabPagerActivity() {
    override val pageTitle: Int get() = R.string.footprint_title

    override fun pages(): List<Pair<String, Fragment>> = listOf("" to Fragment.instantiate(this, "com.elnotor.banyou.ui.set.fragment.MyFootprintFragment"))
}
