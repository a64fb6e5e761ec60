/*
 * Shows a message screen as a ViewPager with tabs. initView puts the video message fragment into
 * fgList, which is the same list the adapter was built on. The adapter is then attached, and the
 * tabs are bound to the pager.
 */
package com.elnotor.banyou.ui.activity

import android.support.v4.app.Fragment
import android.view.View

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.fragment.MessageFragment
import com.elnotor.banyou.ui.fragment.MessageShopFragment
import com.elnotor.banyou.utils.BarHeightUtil

import kotlinx.android.synthetic.main.activity_new_massage.*

import java.util.LinkedList

class NewMassageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Titles are matched to fgList by position: one title for the one fragment added.
     */
    private val titleList = arrayListOf<String>("消息")
    private val fgList: LinkedList<Fragment> by lazy { LinkedList<Fragment>() }

    private val mAdapter: ViewPageAdapter by lazy {
        ViewPageAdapter(supportFragmentManager, fgList, titleList)
    }

    private val videoMassageFragment: MessageFragment by lazy { MessageFragment() }
    private val shopMassageFragment: MessageShopFragment by lazy { MessageShopFragment() }


    override fun initView() {
        BarHeightUtil.set.invoke(view_top_index)

        // The fragment has to be in fgList before the adapter is attached, because the adapter
        // reads this same list.
        fgList.add(videoMassageFragment)
        mAdapter.notifyDataSetChanged()
        vp_page.adapter = mAdapter
        vp_page.offscreenPageLimit = 1
        // Tabs take their labels from the adapter, so this must run after the adapter is set.
        tab_layout.setupWithViewPager(vp_page)
    }

    override fun initListener() {
        img_add_friend.setOnClickListener(this)
        img_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id is ignored.
        when (v?.id) {
            R.id.img_add_friend -> startActivity(FriendActivity::class.java)
            R.id.img_back -> finish()
        }
    }

    override fun getInflaterLayout(): Int = R.layout.activity_new_massage

    override fun isImmersionBarEnabled(): Boolean = true
    override fun isResetStatsBarColor(): Boolean =true
}
