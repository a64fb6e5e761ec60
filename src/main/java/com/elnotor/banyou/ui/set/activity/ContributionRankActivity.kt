/*
 * Shows a user's contribution rankings in three swipeable tabs, each labelled from title in the
 * same order. Each tab is a ContributionRankFragment that gets its period as an index of 0, 1 or
 * 2. The user ID comes from the launch bundle through parseInt and falls back to getUserID() when
 * empty. fgList reads it only when first built, which initView triggers through mAdapter.
 */
package com.elnotor.banyou.ui.set.activity

import android.os.Bundle
import android.support.v4.app.Fragment

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.set.fragment.ContributionRankFragment
import kotlinx.android.synthetic.main.activity_live_contribution_edition.*

import java.util.LinkedList

class ContributionRankActivity  : BaseActivity(){

    private val title = arrayListOf<String>("日贡献榜", "周贡献榜", "月贡献榜")
    private  var userId:String=""

    /**
     * This is lazy, so every fragment's arguments capture whatever userId parseInt left at first
     * access, and a later change of userId is not seen.
     */
    private val fgList by lazy {
        val fgList = LinkedList<Fragment>()
        Bundle().let {
            it.putString("userId", if (userId.isNullOrEmpty()) getUserID() else userId)
            it.putInt("index", 0)
            ContributionRankFragment().let { fg ->
                fg.arguments = it
                fgList.add(fg)
            }
        }
        Bundle().let {
            it.putString("userId", if (userId.isNullOrEmpty()) getUserID() else userId)
            it.putInt("index", 1)
            ContributionRankFragment().let { fg ->
                fg.arguments = it
                fgList.add(fg)
            }
        }
        Bundle().let {
            it.putString("userId", if (userId.isNullOrEmpty()) getUserID() else userId)
            it.putInt("index", 2)
            ContributionRankFragment().let { fg ->
                fg.arguments = it
                fgList.add(fg)
            }
        }
        fgList
    }
    private val mAdapter by lazy {
        ViewPageAdapter(supportFragmentManager,fgList,title)
    }

    override fun parseInt(bundle: Bundle?) {
        // A null bundle or a missing key both leave userId as the empty string, which selects the
        // getUserID() fallback.
        userId=bundle?.getString("userId","")?:""
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_live_contribution_edition
    }

    override fun initView() {
        vp_page.adapter=mAdapter
        // A limit of 3 covers all three pages, so no tab is destroyed while swiping between them.
        vp_page.offscreenPageLimit=3
        tab_layout.setupWithViewPager(vp_page)
    }


    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }
}
