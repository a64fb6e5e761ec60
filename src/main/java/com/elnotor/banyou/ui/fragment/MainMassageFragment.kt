/*
 * Hosts a ViewPager whose tabs are built from titleList and fgList, with a single page that shows
 * MessageFragment. The fragment is added to fgList before the lazy adapter is first touched, and
 * the adapter is assigned before setupWithViewPager, so the tab layout reads its titles from the
 * adapter. The add-friend button opens FriendActivity.
 */
package com.elnotor.banyou.ui.fragment

import android.support.v4.app.Fragment
import android.view.View
import cn.tillusory.tiui.adapter.ViewPageAdapter
import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.ui.activity.FriendActivity
import com.elnotor.banyou.utils.BarHeightUtil
import kotlinx.android.synthetic.main.activity_new_massage.*
import java.util.LinkedList

class MainMassageFragment:ZBaseFragment(),View.OnClickListener {
    /**
     * The titles are matched to fgList by index, so each title needs a matching fragment.
     */
    private val titleList = arrayListOf<String>().apply {
        add("视频")
    }

    private val fgList : MutableList<Fragment> by lazy {
        LinkedList<Fragment>()
    }

    private val mAdapter : ViewPageAdapter by lazy {
        // Uses childFragmentManager, so the pages are nested fragments owned by this one.
        ViewPageAdapter(childFragmentManager, fgList,titleList)
    }
    private val videoMassageFragment : MessageFragment by lazy {
        MessageFragment()
    }

    private val shopMassageFragment : MessageShopFragment by lazy {
        MessageShopFragment()
    }

    override fun initKtView() {
        BarHeightUtil.set.invoke(view_top_index)

        fgList.add(videoMassageFragment)
        mAdapter.notifyDataSetChanged()
        vp_page.adapter = mAdapter
        vp_page.setOffscreenPageLimit(1)
        tab_layout.setupWithViewPager(vp_page)
        // INVISIBLE hides the back button but keeps its space in the layout.
        img_back.visibility = View.INVISIBLE
    }

    override fun initClickListener() {
        img_add_friend.setOnClickListener(this)
        img_back.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_massage
    }


    override fun onClick(v: View?) {

        // The safe call sends a null view to no branch.
        when(v?.id){


            R.id.img_add_friend->{
                startActivity(FriendActivity::class.java)

            }
        }
    }
}
