/*
 * Hosts four tabs in a ViewPager (data card, dynamic list, works and likes), all scoped to one
 * userId. That id comes from the arguments, or from getUserID when it is empty. initView adds the
 * tab fragments to fgList in a fixed order, and the adapter pairs them by position with the
 * titles. updateUserData relies on that order, casting by index 0 to 3 to pass a new User to each
 * tab. Page changes pause the GSY video player, and onClick sends four layout ids to the wallet,
 * shop window, team web page and promote screens.
 */
package com.elnotor.banyou.ui.set.fragment

import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import cn.tillusory.tiui.adapter.ViewPageAdapter
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.ui.activity.MyNewWalletActivity
import com.elnotor.banyou.ui.activity.PromoteInviteActivity
import com.elnotor.banyou.ui.dynamic.fragment.DynamicChildFragment
import com.elnotor.banyou.ui.fragment.LikeVideoFragment
import com.elnotor.banyou.ui.fragment.ProductionFragment
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.view.XViewPage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.ArrayList
import java.util.LinkedList

class VideoDynamicFragment : BaseFragment(), View.OnClickListener {


    private val fgList by lazy(
            initializer = { LinkedList<Fragment>() })
    /**
     * Titles pair with fgList by position, so the four entries must stay in the same order as the
     * fragments added in initView.
     */
    private val title: ArrayList<String> = arrayListOf("资料卡", "动态", "作品", "点赞")
    private val mAdapter by lazy(initializer = {
        ViewPageAdapter(childFragmentManager, fgList, title)
    })

    private var isSortVisible = true
    private var userId = ""

    override fun managerArguments(arguments: Bundle?) {
        // getBoolean returns false for a missing key, so the true default applies only when the
        // whole arguments bundle is null.
        isSortVisible = arguments?.getBoolean("isSortVisible") ?: true
        userId = arguments?.getString("userId") ?: ""
    }

    override fun initView() {
        // An empty id, whether missing from the arguments or passed as empty, falls back to the id
        // from getUserID.
        if (userId.isEmpty()) {
            userId = getUserID()
        }

        // The same bundle is shared by the data card and the dynamic list
        val bundle = Bundle()
        bundle.putString("userId", userId)

        //资料卡
        UserDataCardFragment().apply {
            this.arguments = bundle
            fgList.add(this)
        }

        //动态列表
        DynamicChildFragment().apply {
            // The data card holds this same Bundle object, so the "index" entry put here also
            // appears in its arguments.
            bundle.putInt("index", 8)
            this.arguments = bundle
            fgList.add(this)
        }

        //视频列表（作品）
        ProductionFragment.newInstance(12, userId, true).apply {
            fgList.add(this)
        }

        //点赞列表
        LikeVideoFragment.newInstance(12, userId, true).apply {
            fgList.add(this)
        }

        //指定好fragment和adapter
        view!!.findViewById<XViewPage>(R.id.vp_page).adapter = mAdapter
        // A limit of 5 is more than the four pages, so every tab stays attached once it has been
        // created.
        view!!.findViewById<XViewPage>(R.id.vp_page).offscreenPageLimit = 5
    }

    override fun initClickListener() {
        view!!.findViewById<XViewPage>(R.id.vp_page).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting any tab pauses the current video, so playback from the works or likes
                // list stops after a swipe.
                GSYVideoManager.onPause()
            }

        })
    }


    /**
     * Callers must be on API 23 or higher. The User is forwarded to each tab by its fixed index,
     * and nothing happens if initView has not filled fgList yet.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun updateUserData(user: User) {
        if (fgList.isNotEmpty() && fgList[0] is UserDataCardFragment) {
            fgList[0].let {
                val mFragment = it as UserDataCardFragment
                mFragment.userId = user.user_id
                // A hidden card only receives the new userId; it reloads with getUserData only
                // while it is visible.
                if (mFragment.isVisible) mFragment.getUserData(user)
            }
        }

        // Only emptiness is checked, so this relies on fgList holding either no fragments or all
        // four from initView.
        if (fgList.isNotEmpty() && fgList[1] is DynamicChildFragment) {
            fgList[1].let {
                val mFragment = it as DynamicChildFragment
                mFragment.updateUserData(user, 0)
            }
        }

        if (fgList.isNotEmpty() && fgList[2] is ProductionFragment) {
            fgList[2].let {
                val mFragment = it as ProductionFragment
                mFragment.updateUserData(user.user_id)
            }
        }

        if (fgList.isNotEmpty() && fgList[3] is LikeVideoFragment) {
            fgList[3].let {
                val mFragment = it as LikeVideoFragment
                mFragment.updateUserData(user.user_id)
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_balance -> {
                startActivity(MyNewWalletActivity::class.java)
            }
            R.id.ll_shop -> {
                startActivity(GoodsShopWindowActivity::class.java)
            }
            R.id.ll_team -> {
                // Opens the configured team URL through JsToJumpUtil, with the current access
                // token appended as the token query parameter.
                JsToJumpUtil.getInstance().JsTo("${AppInitDataUtil.instant.myTeam}?token=${token}", activity, "", false);
            }
            R.id.ll_promote -> {
                startActivity(PromoteInviteActivity::class.java)
            }


        }
    }
    /**
     * Read from the application on every access, so the token is current at the time of the click.
     */
    private val token: String get() = MyApplication.getInstance().accessToken

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_dynamic
    }
}
