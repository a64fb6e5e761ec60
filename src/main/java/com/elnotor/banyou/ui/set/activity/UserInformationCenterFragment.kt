/*
 * A profile-center fragment that shows one user's header data, a tabbed pager of child pages (data
 * card, optional dynamics, works, likes) and a switchable shop panel with order count, wallet
 * info, banners and a paged recommended-goods grid. All remote data goes through one
 * EditProfileViewModel: initKtView builds the pager and registers the LiveData observers,
 * initData, the resume hooks and click handlers start the loads, and the observers push the
 * results into views and child fragments. userId comes from the arguments in initBundle, falls
 * back to getUserID() in initKtView and is then reused for each user refresh. Cached image URLs
 * skip reloading pictures when the same user data arrives again.
 */
package com.elnotor.banyou.ui.set.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.ui.activity.FriendActivity
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.activity.MainGoodsDetailActivity
import com.elnotor.banyou.ui.activity.MyFansActivity
import com.elnotor.banyou.ui.activity.MyNewWalletActivity
import com.elnotor.banyou.ui.activity.NewMassageActivity
import com.elnotor.banyou.ui.activity.PromoteInviteActivity
import com.elnotor.banyou.ui.dynamic.fragment.DynamicChildFragment
import com.elnotor.banyou.ui.fragment.LikeVideoFragment
import com.elnotor.banyou.ui.fragment.ProductionFragment
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity
import com.elnotor.banyou.ui.live.adapter.ShopRecommendAdapter
import com.elnotor.banyou.ui.set.fragment.UserDataCardFragment
import com.elnotor.banyou.ui.set.viewmodel.EditProfileViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.ClipBoardUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.LikeNumDialog
import com.elnotor.banyou.view.XViewPage
import com.elnotor.banyou.view.new_view.CustomCoordinatorLayout
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.star.baselibrary.interf.MessageEvent
import com.star.baselibrary.util.ThirdPartySetUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.garderio.baseandroid.base.BaseAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager

import java.util.LinkedList

import kotlin.math.abs

import kotlinx.android.synthetic.main.fragment_user_information_center.*

import org.greenrobot.eventbus.EventBus

/**
 *用户信息中心Fragment
 */

class UserInformationCenterFragment : ZBaseFragment(), View.OnClickListener {
    /**
     * Last User delivered by userDataLiveData; it stays null until the first update, which is why
     * the praise dialog reads it through ?. calls.
     */
    private var users: User? = null
    /**
     * Text copied to the clipboard when tv_invitation_code is tapped; it is "" until user data
     * arrives and whenever invite_code is null.
     */
    private var inviteCode = ""
    private var userId = ""
    /**
     * Set in initKtView as the second size entry of layout_head minus that of layout_title, and
     * used as the divisor for the title alpha; e.g. 600 - 100 = 500, so an offset of 250 gives
     * alpha 0.5.
     */
    private var titleLayoutHeight = 0
    /**
     * Original topMargin of cl_layout_user_data, captured once before the move listener starts
     * changing it, so each ratio is applied against this base rather than the already-changed
     * margin.
     */
    private var topHeight = 0

    /**
     * URL last loaded into img_user_head, compared on each update so an unchanged avatar is not
     * reloaded.
     */
    private var userAvatar = ""
    /**
     * Cover URL last blurred into img_user_bg.
     */
    private var userCover = ""
    /**
     * Avatar URL last blurred into the background while there is no cover; it is kept apart from
     * userAvatar because userAvatar is already updated before the cover check runs, so comparing
     * against it would never trigger.
     */
    private var userCoverAvatar = ""

    /**
     * Pages in the order initKtView adds them; the adapter pairs them by index with title, so both
     * lists must keep the same length and order.
     */
    private val fgList: MutableList<Fragment> by lazy {
        LinkedList<Fragment>()
    }

    /*** 标题 */
    private val title = arrayListOf("资料卡", "动态", "作品", "点赞")
    /**
     * Built lazily on its first access at the vp_page.adapter assignment, after fgList is filled
     * and title is adjusted to the dynamic switch.
     */
    private val mAdapter: ViewPageAdapter by lazy {
        ViewPageAdapter(childFragmentManager, fgList, title)
    }

    /**
     * Made with AndroidViewModelFactory.create instead of ViewModelProvider.get, so each fragment
     * instance gets its own view model rather than one kept in a ViewModelStore.
     */
    private val viewModel: EditProfileViewModel by lazy {
        ViewModelProvider
                .AndroidViewModelFactory
                .getInstance(this.requireActivity().application)
                .create(EditProfileViewModel::class.java)
    }

    override fun initBundle(bundle: Bundle?) {
        // A missing bundle or key leaves userId as "".
        userId = bundle?.getString("userId", "") ?: ""
    }

    /**
     * Fills the pager, wires the recommend grid and registers every observer; the observers only
     * fire after the loads started in initData and the click handlers.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initKtView() {
        BarHeightUtil.set(view_index_top)
        BarHeightUtil.set(view_index_top_2)
        // With no id in the arguments, the fragment shows the user from getUserID().
        if (userId.isEmpty()) userId = getUserID()
        titleLayoutHeight = DensityUtils.getViewSize(layout_head)[1] - DensityUtils.getViewSize(layout_title)[1]
        val userDataCardFragment = UserDataCardFragment()
        val bundle = Bundle()
        bundle.putString("userId", userId)
        userDataCardFragment.arguments = bundle
        fgList.add(userDataCardFragment)
        //判断动态是否打开
        if (AppInitDataUtil.instant.dynamicSwitch) {
            // title already holds "动态", so with the switch on the contains check skips the insert
            // and titles stay at four; with it off the removal leaves three titles for three
            // pages.
            if (!title.contains("动态")) title.add(1, "动态")
            val dynamicChildFragment = DynamicChildFragment()
            // The same Bundle object was given to the data card, so "index" 8 is also present in
            // the data card's arguments.
            bundle.putInt("index", 8)
            dynamicChildFragment.arguments = bundle
            fgList.add(dynamicChildFragment)
        } else {
            if (title.contains("动态")) title.remove("动态")
        }
        fgList.add(ProductionFragment.newInstance(12, userId,true))
        fgList.add(LikeVideoFragment.newInstance(12, userId,true))
        vp_page.adapter = mAdapter
        // A limit of 4 keeps every page (at most four) alive, so the child fragments updated in
        // updateUserDataUI stay attached.
        vp_page.offscreenPageLimit = 4
        tab_layout.setupWithViewPager(vp_page) // VIewPager和tablelayout进行绑定

        initViewModel()

        // Starts in the video/dynamic mode, the same state the img_video_dynamic click restores.
        img_video_dynamic.isSelected = true

        //推荐商品列表
        RecycleViewManager.recycleGridLayout(
                rv_recommend_list, mRecommendAdapter, 2)

        // Load-more asks the view model for the recommend list with false and pull-to-refresh with
        // true; either result arrives through the mRecommandData observer below.
        sl_layout.setOnLoadMoreListener { viewModel.getRecommandDetailList(false) }.setOnRefreshListener {
            viewModel.getRecommandDetailList(true)
        }

        // A non-null page is appended to the adapter; the empty view is then checked against the
        // adapter's whole list, and the header or footer is closed even for null so the loading
        // indicator does not stay open.
        viewModel.mRecommandData.observe(this, Observer {
            if (it != null) mRecommendAdapter.addAllList(it)
            view_not_data.refreshLayout(NotDataView.DataEnum.NOT_GOODS, mRecommendAdapter.list, rv_recommend_list)
            sl_layout.closeHeaderOrFooter()
        })

        //订单数量
        iniShopModel()
        //个人信息
        iniMyShopInfoModel()
        //banner
        iniBanners()
        //订阅微信小程序appId
        initWeaAppId()

        cl_layout.setmZoomView(img_user_bg)
    }

    /**
     * Reacts to getWeaAppId, which the view_my_shop "weappApp" result starts: an empty id shows a
     * toast, an empty WxAppKey silently stops, otherwise the WeChat OpenSDK is asked to open that
     * mini program.
     */
    private fun initWeaAppId() {
        viewModel.weaAppIdLiveData.observe(this, Observer { userName ->
            if (userName == null || userName.isEmpty()) {
                MyToast.show(context, "获取小程序ID失败")
                return@Observer
            }
            val appKey = ThirdPartySetUtil.WxAppKey
            if (appKey.isEmpty()) return@Observer
            val iwxApi = WXAPIFactory.createWXAPI(context, appKey)
            val launchMiniProReq = WXLaunchMiniProgram.Req()
            launchMiniProReq.userName = userName // 填小程序原始id
            launchMiniProReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
            iwxApi.sendReq(launchMiniProReq)
        })
    }

    @RequiresApi(23)
    private fun initViewModel() {
        // Only non-null users reach the UI update.
        viewModel.userDataLiveData.observe(this, Observer<User> {
            if (it != null) updateUserDataUI(it)
        })
    }

    /**
     * Created lazily on first use in initKtView; tapping an item opens the goods detail page with
     * that item's sku_id.
     */
    private val mRecommendAdapter: ShopRecommendAdapter by lazy {
        val adapter = ShopRecommendAdapter()
        adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) {
                super.onClick(position)
                val intent = Intent(context, MainGoodsDetailActivity::class.java)
                intent.putExtra("sku_id", adapter.list[position].sku_id)
                startActivity(intent)
            }
        })
        adapter
    }

    /**
     * 订单数量
     */
    private fun iniShopModel() {
        // Non-null order counts from getMemberaccount are forwarded to the shop panel.
        viewModel.orderNumLiveData.observe(this, Observer { it1 ->
            if (it1 != null) view_my_shop.updetaOrderNumUi(it1)
        })
    }

    /*** 个人信息 */
    private fun iniMyShopInfoModel() {
        // Non-null shop user info from getShopUserInfo is forwarded to the shop panel.
        viewModel.myShopUserInfoLiveData.observe(this, Observer { it1 ->
            if (it1 != null) view_my_shop.updetaMywalletUi(it1)
        })
    }

    /*** banner */
    private fun iniBanners() {
        // Non-null banner data from getShopBannerList is forwarded to the shop panel.
        viewModel.bannersData.observe(this, Observer { it1 -> if (it1 != null) view_my_shop.updetaBannertUi(it1) })
    }

    /**
     * 设置个人信息数据
     */
    @RequiresApi(23)
    private fun updateUserDataUI(users: User) {
        this.users = users
        // The feature switches are read again on each update, so a changed switch applies at the
        // next user refresh.
        tv_goods_shop_window?.visibility = if (AppInitDataUtil.instant.goodsWindowSwitch) View.VISIBLE else View.GONE
        tv_my_team?.visibility = if (AppInitDataUtil.instant.teamSwitch) View.VISIBLE else View.GONE

        // Reloading only on a changed URL means the resume refresh with the same avatar does not
        // restart the image animation.
        if (users.avatar != this.userAvatar) {
            GlideUtil.getInstance().loadRoundUrlAnimate(context, users.avatar, img_user_head)
            this.userAvatar = users.avatar
        }

        // A changed cover takes priority for the blurred background. Only when there is no cover
        // is the avatar used, and only if it differs from the avatar last blurred there.
        if (users.cover != this.userCover) {
            GlideUtil.getInstance().loadBlurry(context, users.cover, img_user_bg, R.mipmap.icon_my_mask_back)
            this.userCover = users.cover
        } else if (users.cover.isNullOrEmpty() && users.avatar != this.userCoverAvatar) {
            GlideUtil.getInstance().loadBlurry(context, users.avatar, img_user_bg, R.mipmap.icon_my_mask_back)
            this.userCoverAvatar = users.avatar
        }

        tv_user_name.text = if (users.nickname.isNullOrEmpty()) "" else users.nickname
        tv_title_top_user_name.text = if (users.nickname.isNullOrEmpty()) "" else users.nickname

        // "1" maps to male, "2" to female, and any other value, null included, to the unknown
        // icon.
        img_user_sex.setImageResource(when (users.gender) {
            "1" -> R.mipmap.icon_label_gender_male
            "2" -> R.mipmap.icon_label_gender_female
            else -> R.mipmap.unkown
        })

        img_user_vip.setImageResource(LiveUtils.getLevelRes(users.level.toString()))
        tv_user_id.text = if (users.user_id.isNullOrEmpty()) "" else "ID: ${users.user_id}"
        tv_invitation_code.text = if (users.invite_code.isNullOrEmpty()) "" else "邀请码: ${users.invite_code}"
        // Null maps to "" so the clipboard copy always gets a string.
        inviteCode = users.invite_code ?: ""
        // Missing or empty count strings are shown as "0".
        tv_follow_num.text = if (users.follow_num_str.isNullOrEmpty()) "0" else users.follow_num_str
        tv_fans_num.text = if (users.fans_num_str.isNullOrEmpty()) "0" else users.fans_num_str
        tv_praised_num.text = if (users.like_num_str.isNullOrEmpty()) "0" else users.like_num_str
        // TextUtils.equals also accepts a null isComplete, which counts as not complete.
        img_task.isSelected = TextUtils.equals(users.isComplete, "1")

        img_task.visibility = if (AppInitDataUtil.instant.taskSwitch) View.VISIBLE else View.GONE

        // Each child page gets the new user_id, but only pages currently visible reload at once;
        // hidden pages just store the id.
        fgList.forEach {
            if (it is UserDataCardFragment) {
                it.userId = users.user_id
                if (it.isVisible) {
                    it.getUserData(users)
                    it.getLiveRoom(null)
                }
            } else if (it is DynamicChildFragment) {
                it.setUserId(users.user_id)
                if (it.isVisible) {
                    it.updateUserData(users, 0)
                }
            } else if (it is ProductionFragment) {
                it.userId = users.user_id
                if (it.isVisible) it.updateUserData(users.user_id)
            } else if (it is LikeVideoFragment) {
                it.userId = users.user_id
                if (it.isVisible) it.updateUserData(users.user_id)
            }
        }
    }

    override fun initClickListener() {
        vp_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Any scroll-state change of the pager pauses GSY video playback, so a playing
                // video stops while its page is swiped.
                GSYVideoManager.onPause()
            }
        })
        tv_wallet.setOnClickListener(this)
        tv_goods_shop_window.setOnClickListener(this)
        tv_my_team.setOnClickListener(this)
        tv_invite_friends.setOnClickListener(this)
        img_video_dynamic.setOnClickListener(this)
        shopping_guide_order.setOnClickListener(this)
        img_user_head.setOnClickListener(this)
        tv_invitation_code.setOnClickListener(this)
        img_setting.setOnClickListener(this)
        img_task.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
        tv_fans.setOnClickListener(this)
        img_edit_data.setOnClickListener(this)
        tv_praised.setOnClickListener(this)
        img_massage.setOnClickListener(this)
        layout_ab.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(p0: AppBarLayout?, offset: Int) {
                //判断个人中心当前处于那个Fragment
                if (activity is MainActivity && (activity as MainActivity).vpPage.currentItem != 3)
                    // Offsets are ignored when the host is MainActivity and its pager is not on
                    // item 3; in any other host the title is always updated.
                    return

                val offset = abs(offset)

                // Offsets up to 20 px hide the title; above that alpha grows with the offset, e.g.
                // 250 / 500 = 0.5.
                if (offset in 0..20) {
                    layout_title.alpha = 0f
                    layout_title.visibility = View.GONE
                } else {
                    //设置透明度
                    layout_title.alpha = offset / titleLayoutHeight.toFloat()
                    layout_title.visibility = View.VISIBLE
                }
            }
        })

        // Must be read before the move listener is registered, because that listener rewrites this
        // same margin.
        topHeight = (cl_layout_user_data.layoutParams as ConstraintLayout.LayoutParams).topMargin
        cl_layout.setOnMoveRatioListener(object : CustomCoordinatorLayout.OnMoveRatioListener {
            override fun ratio(yRatio: Float) {
                var layoutParams = cl_layout_user_data.layoutParams as ConstraintLayout.LayoutParams
                Log.e("控件topMargin=", topHeight.toString())
                // The expression reduces to topHeight + yRatio: topHeight 100 and yRatio 30 give
                // 100 * (130 / 100) = 130; with topHeight 0 the division yields NaN, which toInt
                // turns into 0.
                layoutParams.topMargin = (topHeight * ((topHeight + yRatio) / topHeight)).toInt()
                cl_layout_user_data.layoutParams = layoutParams
            }
        })
        // Only the "weappApp" result is acted on; other strings are ignored.
        view_my_shop.setOnClickResult {
            when (it) {
                "weappApp" -> getWeaAppId()
            }

        }
    }

    private fun getWeaAppId() {
        // The mini-program id comes back through weaAppIdLiveData, handled in initWeaAppId.
        viewModel.getWeaAppId()
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            //跳转到钱包
            R.id.tv_wallet -> {
                startActivity(MyNewWalletActivity::class.java)
            }
            //跳转到用户信息编辑页面
            R.id.img_user_head,
            R.id.img_edit_data -> {
                // Opens EditProfileActivity with request code 120, only when isSureClick() returns
                // true.
                if (isSureClick()) startActivity(EditProfileActivity::class.java, 120)
            }
            //邀请好友
            R.id.tv_invite_friends -> {
                startActivity(PromoteInviteActivity::class.java)
            }

            //跳转到关注
            R.id.tv_follow -> {
                val intent = Intent(context, FriendActivity::class.java)
                intent.putExtra("follow", 1)
                startActivity(intent)
            }
            //跳转到粉丝
            R.id.tv_fans -> {
                val bundle = Bundle()
                // Uses the "user_id" property stored in MyApplication, not this fragment's userId.
                bundle.putString("user_id", MyApplication.getInstance().getProperty("user_id"))
                gotoActivity(MyFansActivity::class.java, false, bundle)
            }

            R.id.img_task ->                     // 跳转到任务中心。
                JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.instant.myTask, context, "任务", false)

            R.id.img_massage -> startActivity(NewMassageActivity::class.java)

            // Settings is not opened here; a MessageEvent("open") is posted for an EventBus
            // subscriber to handle.
            R.id.img_setting -> EventBus.getDefault().post(MessageEvent("open"))

            R.id.tv_invitation_code -> ClipBoardUtil.copy(inviteCode, context)

            R.id.tv_goods_shop_window -> {
                startActivity(GoodsShopWindowActivity::class.java)
            }

            //我的团队
            R.id.tv_my_team -> {
                // The access token is appended to the team URL as a query parameter.
                if (isSureClick()) JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.instant.myTeam + "?token=" + getToken(), activity, "", false)
            }

            // Shows the tab strip and pager and hides the shop panel and recommend grid; the
            // mirror of the shopping_guide_order case.
            R.id.img_video_dynamic -> {
                //切换布局隐藏店铺
                img_video_dynamic.isSelected = true
                shopping_guide_order.isSelected = false
                layout_sort.visibility = View.VISIBLE
                llay_tab.visibility = View.VISIBLE
                vp_page.visibility = View.VISIBLE
                view_my_shop.visibility = View.GONE
                cl_shop_recommend.visibility = View.GONE
            }

            R.id.tv_praised -> {
                //展示获赞数量弹窗
                val likeNumDialog = LikeNumDialog(mthis)
                likeNumDialog.setPositiveButton(View.OnClickListener { likeNumDialog.dismiss() })
                likeNumDialog.show()
                // The title is set after show(), using the nickname and like count of the last
                // loaded user.
                likeNumDialog.setTitle("\" ${users?.nickname} \"共获得 ${users?.like_num_str} 个赞")
            }

            R.id.shopping_guide_order -> {
                //切换布局展示店铺
                img_video_dynamic.isSelected = false
                shopping_guide_order.isSelected = true
                layout_sort.visibility = View.GONE
                llay_tab.visibility = View.GONE
                vp_page.visibility = View.GONE
                view_my_shop.visibility = View.VISIBLE
                cl_shop_recommend.visibility = View.VISIBLE
                // Entering shop mode reloads the order count and wallet info so the panel shows
                // current values.
                getOrderNum()
                getMywallet()
            }
        }
    }

    override fun onFragmentResume() {
        // The user is refreshed only when MyApplication has a user id, and the fragment's own
        // userId is what gets reloaded.
        if (!TextUtils.isEmpty(MyApplication.getInstance().userId)) {
            refresh(userId)
        }
    }

    /**
     * First load: user data, page one of the recommend list (refresh = true), then order count,
     * wallet and banners.
     */
    override fun initData() {
        refresh(userId)
        viewModel.getRecommandDetailList(true)
        //店铺首页获取数据列表
        getOrderNum()
        getMywallet()
        getBanners()
    }

    override fun onResume() {
        super.onResume()
        // Order count and wallet are reloaded on each resume, on top of the loads in initData and
        // the shop-mode click.
        getOrderNum()
        getMywallet()
    }

    private fun refresh(userId: String) {
        viewModel.getUserData(userId, true)
    }

    /*** 获取货架中订单数量 */
    fun getOrderNum() {
        // Skipped when MyApplication has no user name, null or "".
        if (MyApplication.getInstance().userName != null && MyApplication.getInstance().userName != "") {
            viewModel.getMemberaccount()
        }
    }

    /*** 获取我的店铺信息   */
    fun getMywallet() {
        // Same user-name check as getOrderNum before asking for the shop user info.
        if (MyApplication.getInstance().userName != null && MyApplication.getInstance().userName != "") {
            Log.e("getToken", "------>" + MyApplication.getInstance().userName)
            viewModel.getShopUserInfo()
        }
    }

    fun getBanners() {
        viewModel.getShopBannerList()
    }

    fun getPageView(): XViewPage {
        // Gives callers the child pager.
        return vp_page
    }

    fun updateUnReadMsgNumber(msgNumber: Int) {
        // The ?. call allows this to be called while the view is not created; any positive count
        // marks the message icon selected.
        img_massage?.isSelected = msgNumber > 0
    }

    fun updateAppUpdate(isUpdate: Boolean) {
        // Marks the settings icon selected when an app update is flagged; the ?. call covers a
        // missing view.
        img_setting?.isSelected = isUpdate
    }

    private fun getToken(): String {
        return MyApplication.getInstance().accessToken
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_information_center
    }

    override fun isImmersionBarEnabled(): Boolean {
        // Returns false, turning off the base class immersion bar handling for this fragment.
        return false
    }
}
