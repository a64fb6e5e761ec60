/*
 * Shows the same three-tab contribution ranking as a panel that slides up from the bottom of the
 * screen. The window is resized to full width and pinned to the bottom. The content area is sized
 * from the screen width before the ViewPager and tabs are wired up. Opening and closing use the
 * dialog_activity animations, set once in initView and again right after finish.
 */
package com.elnotor.banyou.ui.set.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Gravity

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.set.fragment.ContributionRankFragment
import com.elnotor.banyou.utils.DensityUtils
import kotlinx.android.synthetic.main.activity_live_dialog_contribution_edition.*

import java.util.LinkedList

class ContributionRankDialogActivity : BaseActivity() {

    private val title = arrayListOf<String>("日贡献榜", "周贡献榜", "月贡献榜")
    private  var userId = ""
    /**
     * This is built the same way as the full-screen variant: userId is read when the list is first
     * built, so parseInt has to run before initView.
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
        ViewPageAdapter(supportFragmentManager, fgList, title)
    }

    override fun parseInt(bundle: Bundle?) {
        userId = bundle?.getString("userId", "") ?: ""
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_live_dialog_contribution_edition
    }

    override fun initView() {
        // Replaces the default opening transition with the dialog animations.
        overridePendingTransition(R.anim.dialog_activity_start, R.anim.dialog_activity_cencer)

        // Full width, wrap content height, anchored to the bottom
        window.setLayout(-1, -2)

        window.setGravity(Gravity.BOTTOM)

        cl_content.layoutParams.let {
            // The panel is as wide as the screen and 1.2 times as tall as it is wide, so a 1080 px
            // wide screen gives a 1080 × 1296 px panel.
            it.width = DensityUtils.getWidthInPx(this).toInt()
            it.height = (it.width*1.2).toInt()

            cl_content.layoutParams = it
        }

        vp_page.adapter = mAdapter
        vp_page.offscreenPageLimit = 3
        tab_layout.setupWithViewPager(vp_page)
    }

    override fun finish() {
        // super.finish() comes first because overridePendingTransition applies to the finish()
        // that directly precedes it.
        super.finish()
        overridePendingTransition(
            R.anim.dialog_activity_cencer, R.anim.dialog_activity_finish
        )
    }


    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }
}
