/*
 * Shows another user's profile page: a collapsing header, a tabbed pager of profile card, optional
 * dynamics, works and likes, and follow, chat, more-menu and report actions. parseInt reads the
 * extras first, then initView builds the fragments and tab titles, wires the pager and calls
 * initModel to attach the LiveData observers. Each onResume requests the user data and the report
 * list. When user data arrives it fills the header, and when the first page is the card fragment
 * it also triggers the live-room request, whose result goes to that card fragment too. EventBus
 * events refresh the data, update the blacklist flag or open the report dialog, and onNewIntent
 * removes every observer before rebuilding.
 */
package com.elnotor.banyou.ui.set.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.AuthorInfo
import com.elnotor.banyou.entity.response.ReportList
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.event.AuthorChangeUIEvent
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.event.PopReportViewEvent
import com.elnotor.banyou.event.UpdateBlackListTxtEvent
import com.elnotor.banyou.ui.dynamic.fragment.DynamicChildFragment
import com.elnotor.banyou.ui.fragment.LikeVideoFragment
import com.elnotor.banyou.ui.fragment.ProductionFragment
import com.elnotor.banyou.ui.login.activity.LoginActivity
import com.elnotor.banyou.ui.set.fragment.UserDataCardFragment
import com.elnotor.banyou.ui.set.viewmodel.EditProfileViewModel
import com.elnotor.banyou.ui.set.viewmodel.SimilarTagViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.MoreViewDialog
import com.elnotor.banyou.view.ReportViewDialog
import com.elnotor.banyou.view.new_view.CustomCoordinatorLayout
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.netease.nim.uikit.custom.session.SessionHelper
import com.star.baselibrary.base.BaseEvent
import com.star.baselibrary.interf.IEventBus
import com.star.baselibrary.interf.MessageEvent

import java.util.LinkedList

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_other_personal_center.*
import kotlinx.android.synthetic.main.dialog_login_tip.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 他人主页
 */
class OtherUserInformationActivity : BaseActivity(), View.OnClickListener, IEventBus {
    /**
     * Without a stored userId_2 the page opens LoginActivity and finishes itself.
     */
    override fun initBase() {
        if(TextUtils.isEmpty(MyApplication.getInstance().userId_2)){
            startActivity(LoginActivity::class.java)
            finish()
        }
    }
    private var reportViewDialog: ReportViewDialog? = null
    private var titleLayoutHeight: Int = 0

    private var userId: String = ""// 用户ID
    private var liveRoomId = ""// 该用户直播间ID
    private var userHead = "" // 用户头像
    private var userBean: User? = null
    /**
     * Forwarded unchanged in follow requests and follow events; -1 when the extra is absent.
     */
    private var position: Int = -1
    private var moreViewDialog: MoreViewDialog? = null
    private var reportLists: List<ReportList>? = null

    /**
     * Only passed on to viewModel.follow; -1 when the extra is absent.
     */
    private var index = -1
    override fun parseInt(bundle: Bundle?) {
        userId = bundle?.getString("user_id", "") ?: ""
        position = bundle?.getInt("position", -1) ?: -1
        index = bundle?.getInt("index",-1)?:-1
    }

    /**
     * Page order must match title. Index 0 is always the UserDataCardFragment, which the observers
     * in initModel cast to.
     */
    private val fgList: MutableList<Fragment> = LinkedList()
    /**
     * Lazy, so the adapter is built on first access in initView and holds the same fgList and
     * title objects. Later edits to those lists therefore reach it, and onNewIntent reuses this
     * one instance.
     */
    private val mAdapter: ViewPageAdapter by lazy { ViewPageAdapter(supportFragmentManager, fgList, title) }
    /**
     * Four tabs by default. initView removes "动态" when the dynamic switch is off, leaving three to
     * match the three pages.
     */
    private val title: ArrayList<String> = arrayListOf("资料卡", "动态", "作品", "点赞")
    override fun getInflaterLayout(): Int {
        return R.layout.activity_other_personal_center
    }

    /**
     * Passed to MoreViewDialog. It is set from the user's is_black, from UpdateBlackListTxtEvent,
     * or to "1" on an addBlackList message.
     */
    private var isAddBlackList = ""
    /**
     * create() builds a fresh instance that is not kept in a ViewModelStore; lazy keeps one per
     * activity object.
     */
    private val viewModel: SimilarTagViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(SimilarTagViewModel::class.java)
    }
    private val editViewModel: EditProfileViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(EditProfileViewModel::class.java)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        BarHeightUtil.set.invoke(view_index_top_2)
        img_user_communication.visibility = if (AppInitDataUtil.instant.personalCommunicationSwitch) View.VISIBLE else View.GONE
        // 查看自己的主页时隐藏底部栏
        if (userId == getUserID()) {
            layout_bottom.visibility = View.GONE
        }
        val fragment = UserDataCardFragment()
        // The same Bundle is later given index 8 and reused for DynamicChildFragment, so both
        // fragments share one arguments object.
        val bundle = Bundle()
        bundle.putString("userId", userId)
        fragment.arguments = bundle
        fgList.add(fragment)
        // 没有动态权限
        if (!AppInitDataUtil.instant.dynamicSwitch) {
            if (title.contains("动态")) {
                title.remove("动态")
            }
        } else {
            // Restores the tab at position 1 if an earlier run removed it, which can happen when
            // onNewIntent calls initView again.
            if (!title.contains("动态")) {
                title.add(1, "动态")
            }
            val dynamicChildFragment = DynamicChildFragment()
            bundle.putInt("index", 8)
            dynamicChildFragment.arguments = bundle
            fgList.add(dynamicChildFragment)
        }
        fgList.add(ProductionFragment.newInstance(12, userId, true))
        fgList.add(LikeVideoFragment.newInstance(12, userId, true))
        vp_page.adapter = mAdapter
        // A limit of 4 covers every page, so no tab fragment is destroyed while switching tabs.
        vp_page.offscreenPageLimit = 4
        tab_layout.setupWithViewPager(vp_page)
        // 标题栏渐显的参考高度
        titleLayoutHeight = (DensityUtils.getViewSize(pv_personal_view)[1] - DensityUtils.getViewSize(layout_title)[1] * 1.3).toInt()
        cl_layout.setmZoomView(pv_personal_view.view)
        initModel()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initModel() {
        // A null result is treated as a disabled or deleted account and shows the blocking dialog.
        editViewModel.userDataLiveData.observe(this, Observer {
            if (it != null) {
                userHead = it.avatar
                isAddBlackList = it.is_black
                userBean = it
                img_user_follow.isSelected = it.is_follow == "1" // 已关注
                tv_user_name_2.text = if (it.nickname.isNullOrEmpty()) "" else it.nickname
                pv_personal_view.updatedUI(it)
                if (fgList[0] is UserDataCardFragment) {
                    val fragment = fgList[0] as UserDataCardFragment
                    fragment.userId = it.user_id
                    // A hidden fragment only receives the userId here and is not handed the data.
                    if (fragment.isVisible) {
                        fragment.getUserData(it)
                    }
                    // The live-room request starts only after user data has arrived, so it runs
                    // once per user-data result.
                    initLiveRoom()
                }
            } else {
                showTipDialog()
            }
        })
        viewModel.reportLiveData.observe(this, Observer {
            if (it != null) {
                reportLists = it
            }
        })
        initFollow()
        // 直播间数据
        viewModel.liveRoomData.observe(this, Observer {
            if (it != null) {
                pv_personal_view.updateLiveData(it)
                liveRoomId = it.room_id.toString()
                // Unchecked cast; it relies on index 0 always being the card fragment.
                val fragment = fgList[0] as UserDataCardFragment
                if (fragment.isVisible) {
                    fragment.getLiveRoom(it)
                }
            }
        })
    }

    /**
     * Reuses the login tip layout with its cancel button hidden. The dialog cannot be cancelled,
     * and its confirm button dismisses it and closes the page.
     */
    private fun showTipDialog() {
        val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_login_tip, null)
        val tv_cancel: TextView = view.findViewById(R.id.tv_cancel)
        tv_cancel.visibility = View.GONE
        val tv_content: TextView = view.findViewById(R.id.tv_content)
        tv_content.text = "该账户已被禁用或注销！"
        BaseDialog.getInstance()
                ?.isCancelable(false)
                ?.setLayoutView(view)
                ?.setWindow(0.86, 0.0)
                ?.setOnCancelClickListener(view.tv_cancel)
                ?.setOnSureClickListener(view.tv_sure, object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        finish()
                    }
                })?.showCenter()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        initUserData()
        initReportData()
    }
    private fun initReportData() {
        // Uses the report list cached under "reportlistuser" when present. Otherwise it requests
        // one, and the result arrives through the reportLiveData observer.
        if (TextUtils.isEmpty(MyApplication.getInstance().getProperty("reportlistuser"))) {
            viewModel.getReportData()
        } else {
            reportLists = GsonUtils.getInsatance().jsonToList(MyApplication.getInstance().getProperty("reportlistuser"), ReportList::class.java)

        }
    }
    private fun initFollow() {
        // A value of 1 means followed. The bundle carries follow (0 if null), position and userId
        // in a MassageEvent.
        viewModel.followLiveData.observe(this, Observer {
            img_user_follow.isSelected = it == 1
            userBean?.is_follow = it.toString()
            val msg = MassageEvent<Any>()
            msg.msg = msg.SMALL_VIDEO_FOLLOW
            val bundle = Bundle()
            bundle.putInt("follow", it ?: 0)
            bundle.putInt("position", position)
            bundle.putString("userId", userBean?.user_id)
            msg.data = bundle
            EventBus.getDefault().post(msg)
        })
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initUserData() {
        editViewModel.getUserData(userId,false)
    }

    private fun initLiveRoom() {
        viewModel.getUserLiveRoom(userId)
    }

    override fun initListener() {
        layout_ab.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // An offset of 0 to 20 hides the bar. Beyond that, alpha is offset /
            // titleLayoutHeight: with a height of 470, an offset of 235 gives 0.5, and any ratio
            // above 0.9 snaps to 1. A height of 0 gives an infinite ratio, so alpha becomes 1.
            override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {
                val offset = abs(p1)
                if (offset in 0..20) {
                    layout_title.alpha = 0.0f
                    layout_title.visibility = View.GONE
                } else {
                    val percentage = offset.toFloat() / titleLayoutHeight
                    layout_title.alpha = if (percentage > 0.9) 1.0f else percentage
                    layout_title.visibility = View.VISIBLE
                }

            }

        })

        img_back_2.setOnClickListener(this)
        img_user_follow.setOnClickListener(this)
        img_more.setOnClickListener(this)
        img_user_communication.setOnClickListener(this)
        // The header view's callback opens the same more-menu, anchored to the view it passes.
        pv_personal_view.setCallBack {
            showMoreDialog(it)
        }
        cl_layout.setOnMoveRatioListener(object : CustomCoordinatorLayout.OnMoveRatioListener {
            override fun ratio(f: Float) {
                pv_personal_view.setMoveView(f)
            }
        })
    }

    /**
     * Follow sends position and index along so the view model can report where the change came
     * from.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back_2 -> finish()
            R.id.img_user_follow -> viewModel.follow(userId,this,position,index)
            R.id.img_more -> showMoreDialog(img_more)
            R.id.img_user_communication ->{//跳转到规定人身上
                SessionHelper.startP2PSession(this,userId)
            }
        }
    }

    /**
     * A JSON round trip converts the User into an AuthorInfo, carrying over the fields whose names
     * match. The 12 passed here is the source code that onEvent checks before opening the report
     * dialog.
     */
    private fun showMoreDialog(view: View) {
        val bean = GsonUtils.getInsatance().beanToJson(userBean)
        val details = GsonUtils.getInsatance().jsonTobean(bean, AuthorInfo::class.java)
        moreViewDialog = MoreViewDialog(this, 12, details, isAddBlackList)
        moreViewDialog?.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    @Subscribe
    fun onEvent(event: BaseEvent?) {
        if (event is PopReportViewEvent) {
            // Nothing happens until a report list is loaded, either from the cache or from the
            // network.
            if (reportLists.isNullOrEmpty()) return
            if (event.from == 12) {
                reportViewDialog = ReportViewDialog(this, userId, reportLists, "user")
                reportViewDialog?.showAtLocation(img_more, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        } else if (event is AuthorChangeUIEvent) {
            editViewModel.getUserData(userId,false)
        } else if (event is UpdateBlackListTxtEvent) {
            if (event.str != null) isAddBlackList = event.str
        } else if (event is MessageEvent){
            if (event.flag == "addBlackList"){
                isAddBlackList = "1"
            }
        }
    }

    /**
     * Clearing the pages and observers first matters because initView and initModel register them
     * again; otherwise each LiveData value would be handled twice.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onNewIntent(intent: Intent?) {
        fgList.clear()
        editViewModel.userDataLiveData.removeObservers(this)
        viewModel.reportLiveData.removeObservers(this)
        viewModel.followLiveData.removeObservers(this)
        viewModel.liveRoomData.removeObservers(this)
        super.onNewIntent(intent)
        initView()
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }
}
