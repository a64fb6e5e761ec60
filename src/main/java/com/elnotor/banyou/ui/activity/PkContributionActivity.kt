/*
 * Shows two PK contribution pages in tabs inside a window pinned to the bottom of the screen.
 * parseInt stores two JSON strings and the isUs flag from the bundle. initView sizes the window,
 * gives each page its own string and opens the tab that matches isUs. finish plays the matching
 * exit animation.
 */
package com.elnotor.banyou.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.Gravity

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.fragment.PkChildContributionFragment
import com.elnotor.banyou.utils.DensityUtils

import kotlinx.android.synthetic.main.fragment_pk_contribution.*

import java.util.LinkedList

class PkContributionActivity : BaseActivity() {
    override fun getInflaterLayout(): Int = R.layout.fragment_pk_contribution

    /**
     * These strings are not parsed here; each is passed as-is to one child page.
     */
    private var json1 = ""
    private var json2 = ""
    private var isUs = false

    override fun parseInt(bundle: Bundle?) {
        json1 = bundle?.getString("json1", "") ?: ""
        json2 = bundle?.getString("json2", "") ?: ""
        isUs = bundle?.getBoolean("isUs", false) ?: false
    }

    private val title = arrayListOf<String>("我方贡献", "对方贡献")
    private val fgList: LinkedList<Fragment> by lazy { LinkedList<Fragment>() }

    private val mAdapter: ViewPageAdapter by lazy {
        ViewPageAdapter(supportFragmentManager, fgList, title)
    }

    var objectAnimator: ValueAnimator? = null


    override fun initView() {
        overridePendingTransition(R.anim.dialog_activity_start, R.anim.dialog_activity_cencer)
        // Full width, content height and bottom gravity make the window act as a bottom sheet.
        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)

        val params = cl_content.layoutParams
        params.width = DensityUtils.getWidthInPx(this).toInt()
        // The content is 1.2 times the screen width, so a 1080 px wide screen gives a 1296 px tall
        // area.
        params.height = (params.width * 1.2).toInt()
        cl_content.layoutParams = params

        val firstPage = PkChildContributionFragment()
        val bundle1 = Bundle()
        bundle1.putString("json1", json1)
        firstPage.arguments = bundle1
        val secondPage = PkChildContributionFragment()
        val bundle2 = Bundle()
        // The second page gets its data under a different key from the first, so each fragment
        // sees only its own side's string.
        bundle2.putString("json2", json2)
        secondPage.arguments = bundle2

        fgList.add(firstPage)
        fgList.add(secondPage)

        vp_page?.adapter = mAdapter
        // A limit of 2 keeps both pages alive while switching tabs.
        vp_page?.offscreenPageLimit = 2
        tab_layout?.setupWithViewPager(vp_page)
        // When isUs is true, the "our contribution" tab at index 0 opens; otherwise the opponent's
        // tab at index 1 opens.
        vp_page?.setCurrentItem(if (isUs) 0 else 1)

    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish so that it replaces the default exit animation.
        overridePendingTransition(R.anim.dialog_activity_cencer, R.anim.dialog_activity_finish)
    }
}
