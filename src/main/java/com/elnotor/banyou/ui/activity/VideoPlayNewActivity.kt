/*
 * Hosts a vertical pager of live rooms in which each page is a plain view showing a cover image,
 * and one shared room container holding a VideoPlayerFragment is moved onto whichever page
 * settles. parseInt fills liveAllList with room ids and coverList with cover URLs from the extras,
 * and initView builds the adapter and a page transformer that notices when a new page settles. The
 * transformer then asks the view model to check the room, and the answer comes back through
 * setCallBackResult in initListener, which may lead to a password, pay or confirm dialog and then
 * to entering the room. Each settled page installs a fresh callBack that captures that page's
 * view, so the later "enterRoom", "roomPswError" or "tabLiveRoom" events load the fragment into
 * it. List results append more rooms and grow the adapter count, and a Handler turns pager
 * scrolling off and on around each room load.
 */
package com.elnotor.banyou.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.anim.TCSwipeAnimationController
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.bean.EnterRoomBean
import com.elnotor.banyou.entity.response.bean.VerifyRoomBean
import com.elnotor.banyou.service.FloatWindowService
import com.elnotor.banyou.ui.fragment.dialog.InputFragment
import com.elnotor.banyou.ui.live.entity.Good
import com.elnotor.banyou.ui.live.viewmodel.LiveProductsViewModel
import com.elnotor.banyou.ui.other.dialog.FirstChargeDialog
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.ServiceListUtils
import com.elnotor.banyou.utils.Toasty
import com.elnotor.banyou.view.CommonDialog
import com.elnotor.banyou.view.new_view.LiveGoodsCouponWindowView
import com.elnotor.banyou.view.new_view.LiveGoodsWindowView
import com.elnotor.banyou.view.new_view.LiveWindowView
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.SuperVerticalViewPager
import com.elnotor.banyou.viewModel.TabLiveRoomViewModel
import com.bumptech.glide.Glide
import com.bx.shopMall.model.GoodsCouponModel
import java.util.LinkedList

class VideoPlayNewActivity:BaseActivity() {

    /**
     * Set to true once the first settled page has been handled, so the direct-load path for an
     * intent carrying "enterRoom" runs at most once.
     */
    private var mInit: Boolean = false
    private var mPagerAdapter: PagerAdapter? = null
    val TAG: String = "MainActivity"
    /**
     * Inflated once in initView and moved from page to page; it holds the frame that receives the
     * VideoPlayerFragment.
     */
    private var mRoomContainer: ConstraintLayout?=null
    private var mFragmentManager: FragmentManager? = null
    private var mFragmentContainer: FrameLayout?=null
    private var mTCSwipeAnimationController: TCSwipeAnimationController? = null

    var isSwipeBack:Boolean =false
    /**
     * Stays 0 when the "roomId" extra matches no entry in the list; if several entries match, the
     * last one wins.
     */
    private var clickPosition = 0 //点击的item的position
    /**
     * Replaced through setDataResult each time a new page settles, so it always refers to the
     * newest page's view; it is fired by the list observers, the password dialog, the room-entry
     * result and onNewIntent.
     */
    private var callBack: ((String) -> Unit)? = null
    /**
     * Page index whose room was last loaded. It starts at -1, so the first settled page always
     * counts as a change.
     */
    private var mRoomId = -1
    /**
     * 设置页面切换后的回调
     */
    private fun setDataResult(c: (String) -> Unit) {
        callBack = c
    }
    /**
     * Page index at which the last load-more started; "loadMoreDataCheckRoom" compares it with the
     * current page.
     */
    private var loadMorePosition = 0
    //viewModel
    private val liveViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            LiveProductsViewModel::class.java)
    }
    /**
     * Supplies room checks, room entry, payment and the extra list pages; its results arrive
     * through liveLiveData, pkLiveLiveData and setCallBackResult.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            TabLiveRoomViewModel::class.java)
    }
    //控制ViewPager是否可以滑动
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.e("scrollView====", msg.what.toString() + "")
            when (msg.what) {
                0 -> findViewById<SuperVerticalViewPager>(R.id.view_pager).isScroll = false
                else -> findViewById<SuperVerticalViewPager>(R.id.view_pager).isScroll = true
            }
        }
    }


    /**
     * The stored manager is used later by loadVideoAndChatRoom, initSwipeBackView and finish to
     * find and replace the player fragment.
     */
    override fun initBase() {
        mFragmentManager = supportFragmentManager
    }

    /**
     * Reads the extras "live_list" (JSON list of room ids), "imageJson" (cover URLs), "roomId"
     * (the tapped room), "from" and "roomJump". Room ids replace any cached list, while covers are
     * appended to coverList.
     */
    override fun parseInt(bundle: Bundle?) {
        val liveListJson = bundle?.getString("live_list", "")
        val imageJson= bundle?.getString("imageJson","") ?: ""
        val decodeString: String
        if (liveListJson != null) {
            decodeString = liveListJson
        } else {
            decodeString = ""
        }
        val list: MutableList<String>
        list = GsonUtils.getInsatance().jsonToList(decodeString, String::class.java)
        val listImg= GsonUtils.getInsatance().jsonToList(imageJson,String::class.java)
           coverList.addAll(listImg)
        // 列表有缓存时，先全部清空，然后添加
        if (liveAllList.size > 0) {
            liveAllList.clear()
        }
        liveAllList.addAll(list)
        val roomIdExtra = bundle?.getString("roomId","")
        val decodeString1: String
        if (roomIdExtra != null) {
            decodeString1 = roomIdExtra
        } else {
            decodeString1 = ""
        }
        val size = list.size

        // Finds the page to open first. For example, with the list ["a","b","c"] and a roomId of
        // "b", clickPosition becomes 1.
        for (i in 0..size-1) {
            if (decodeString1 == list[i]) {
                clickPosition = i
            }
        }

        from = bundle?.getString("from", "") ?: ""
        roomJump = bundle?.getString("roomJump", "") ?: ""

    }


    /**
     * Closes the goods detail screen and stops the floating window service, then builds the pager,
     * installs the listeners and transformer, and shows the discount, coupon and live windows
     * described by the "enterRoom" extra.
     */
    override fun initView() {
        //先关闭商品详情页面
        AppManager.getInstance().finishActivity(MainGoodsDetailActivity::class.java)
        // stopService on a service that is not running just returns false, so the second,
        // unconditional stop below does no harm when the service is already stopped.
        val isServiceWork = ServiceListUtils.isServiceWork(
            this,
            "com.elnotor.banyou.service.FloatWindowService"
        )
        if (isServiceWork) {
            stopService(Intent(applicationContext, FloatWindowService::class.java))
        }
        stopService(Intent(this, FloatWindowService::class.java))
        // Passes the number of rooms already held to the view model's existOffset.
        viewModel.existOffset = liveAllList.size
        //直播间的容器视图
        mRoomContainer = LayoutInflater.from(this).inflate(R.layout.view_play_live, null) as ConstraintLayout
        //装载了指定的视图
        mFragmentContainer = mRoomContainer?.findViewById<FrameLayout>(R.id.fragment_container_scroll)
        // The page count starts at the list size here and grows as more rooms are loaded.
        mPagerAdapter = PagerAdapter(liveAllList.size,coverList)
        mPagerAdapter?.notifyDataSetChanged()
        findViewById<SuperVerticalViewPager>(R.id.view_pager).adapter = mPagerAdapter
        //点击了哪个页面就默认播放那个页面
        findViewById<SuperVerticalViewPager>(R.id.view_pager).currentItem = clickPosition
        findViewById<SuperVerticalViewPager>(R.id.view_pager).setOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Log.e(TAG, "mCurrentId == $position, positionOffset == $positionOffset, positionOffsetPixels == $positionOffsetPixels")
                    //记录看到的position
                    mCurrentItem = position
                }

                // Swiping stays on for page 0 or for the page just before the current item.
                // Otherwise it is locked until a message with what 1 arrives, such as the delayed
                // one that loadVideoAndChatRoom sends.
                override fun onPageSelected(position: Int) {
                    val message = Message.obtain()
                    message.what =
                        if (position == 0 || position == findViewById<SuperVerticalViewPager>(R.id.view_pager).currentItem - 1) 1 else 0
                    handler.sendMessage(message)
                }
            })
        // transformPage runs for every attached page on every scroll frame. A page's id equals its
        // adapter position (set in instantiateItem), which is how pages are matched to
        // mCurrentItem.
        findViewById<SuperVerticalViewPager>(R.id.view_pager).setPageTransformer(false, object : ViewPager.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                val vg = page as ViewGroup
                Log.e(
                    TAG,
                    "page.id == ${page.id}, position == $position"
                )
                //滑出的页面，移除其上的View
                if (position < 0) {
                    // A page off to the left that is not the current one loses its room_container
                    // child, so the view does not stay attached to a page the user has left.
                    if (vg.id != mCurrentItem) {
                        val roomContainer = vg.findViewById<View>(R.id.room_container)
                        if (null != roomContainer && null != roomContainer!!.parent && roomContainer!!.parent is ViewGroup) {
                            (roomContainer!!.parent as ViewGroup).removeView(roomContainer)
                        }
                    }
                }
                // Acts only when the current page is exactly centered, that is, when scrolling has
                // settled. The mRoomId check keeps repeated frames on the same page from reloading
                // the room.
                if (vg.id == mCurrentItem && position == 0f) {
                    if (mCurrentItem != mRoomId) {
                        //滑动页面先移除旧的页面的ROOMView
                        if (null != mRoomContainer?.parent && mRoomContainer?.parent is ViewGroup) {
                            (mRoomContainer?.parent as ViewGroup).removeView(mRoomContainer)
                        }
                        //滑动后，关闭直播、商品和优惠券的小窗
                        findViewById<LiveWindowView>(R.id.lv_window).visibility = View.GONE
                        findViewById<LiveGoodsWindowView>(R.id.lv_goods_window).visibility = View.GONE
                        findViewById<LiveGoodsCouponWindowView>(R.id.lv_goods_coupon_window).visibility = View.GONE
                        //载入视频
                        if (!mInit && intent.hasExtra("enterRoom")) {
                            //首次进入直接载入（入口已进房）；否则同滑动切换一样先校验房间
                            loadVideoAndChatRoom(vg, mCurrentItem)
                            mInit = true
                        } else {
                            mInit = true
                            //滑到最后一页且可以加载更多时，先加载更多
                            if (mCurrentItem == liveAllList.size-1 && isLoadMore) {
                                //记录在哪个页面加载更多
                                loadMorePosition = mCurrentItem
                                loadMoreList()
                                checkLiveRoom()
                            } else {
                                checkLiveRoom()
                            }
                            // The callback captures vg, the settled page's view, so every later
                            // event loads the fragment into this page until another page settles.
                            setDataResult{
                                when(it){
                                    "loadMoreDataCheckRoom" ->{
                                        isLoadMore = true
                                        if (loadMorePosition != mCurrentItem){
                                            checkLiveRoom()
                                        }
                                    }
                                    "roomPswError" ->{
                                        if (mCurrentItem < liveAllList.size && mCurrentItem >= 0) {
                                            loadVideoAndChatRoom(vg, mCurrentItem)
                                            var index = mCurrentItem - 1
                                            if (index < 0) {
                                                index = 0
                                            }
                                            findViewById<SuperVerticalViewPager>(R.id.view_pager).currentItem = index
                                        }
                                    }
                                    "tabLiveRoom" ->{
                                        if (mCurrentItem < liveAllList.size && mCurrentItem >= 0) {
                                            loadVideoAndChatRoom(vg, mCurrentItem)
                                            val roomIdExtra = intent.extras?.getString("roomId","")
                                            val decodeString1: String
                                            if (roomIdExtra != null) {
                                                decodeString1 = roomIdExtra
                                            } else {
                                                decodeString1 = ""
                                            }
                                            for (i in 0 until liveAllList.size) {
                                                if (decodeString1 == liveAllList[i]) {
                                                    findViewById<SuperVerticalViewPager>(R.id.view_pager).currentItem = i
                                                    return@setDataResult
                                                }
                                            }
                                        }
                                    }
                                    "enterRoom" ->{
                                        //切换房间
                                        loadVideoAndChatRoom(vg, mCurrentItem)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        })
        mTCSwipeAnimationController = TCSwipeAnimationController(this)

        // The "enterRoom" extra is parsed once; if it is absent or cannot be parsed, the discount,
        // coupon and live windows get null data.
        val bundle = intent.extras

        val decodeString1 = bundle?.getString("enterRoom","")

        val fromJson:EnterRoomBean?= GsonUtils.getInsatance().jsonTobean(decodeString1,EnterRoomBean::class.java)

        val goods = fromJson?.activty_goods
        val anchor_id = fromJson?.anchor?.user_id

        showLiveDiscount(goods,anchor_id)
        showLiveCoupon(fromJson?.coupon)
        // A coupon that was already claimed only shows a toast. Otherwise a claim is requested,
        // and the window hides on success and stays visible on failure.
        findViewById<LiveGoodsCouponWindowView>(R.id.lv_goods_coupon_window).setClickCallBack {
            if (findViewById<LiveGoodsCouponWindowView>(R.id.lv_goods_coupon_window).isGetCoupon) {
                MyToast.show(this, "券已领取")
                return@setClickCallBack
            }
            liveViewModel.getCoupons(it) { s ->
                MyToast.show(this, if (s) "领取成功" else "领取失败")
                findViewById<LiveGoodsCouponWindowView>(R.id.lv_goods_coupon_window).visibility =
                    if (s) View.GONE else View.VISIBLE
            }
        }
   // 直播中
       if (fromJson != null ){
           // When the featured goods are live, the room's pull URL, room id and cover, together
           // with the anchor id, are copied onto the goods before the live window shows them.
           if (fromJson.say_goods?.live_status == 1 ) {
                 fromJson.say_goods!!.url = fromJson.room?.pull
                 fromJson.say_goods!!.room_id = fromJson.room?.room_id
                 fromJson.say_goods!!.cover_url = fromJson.room?.cover_url
                 fromJson.say_goods!!.anchorId = fromJson.anchor?.user_id
                 showLiveWindow(fromJson.say_goods!!)
             }
          }
    }

    /**
     * 判断房间是否需要检验密码或者交钱等等
     */
    private fun checkLiveRoom() {
        // No check is made once mCurrentItem is past the end of the list, for example while a
        // load-more is still filling it.
        if (mCurrentItem > liveAllList.size-1) return
        val roomId = liveAllList[mCurrentItem]
        Log.e("=====roomId===",roomId)
        // The answer comes back as "checkRoom" in setCallBackResult and is handled by
        // checkRoomDataFormation.
        viewModel.checkRoom(roomId, from, this)
    }

    /**
     * 根据返回的房间详情类型来决定操作
     */
    private fun checkRoomDataFormation(any: Any?, roomId: String) {
        // Acts on the type code: "1" asks for a password; "2" asks to pay and then calls payMoney;
        // "3" asks to confirm and enters with the tips; "4" and "5" show the tips and close the
        // screen; "0" or any other code enters directly. Results that are not a VerifyRoomBean are
        // ignored.
        if (any is VerifyRoomBean) {
            val type = any.type
            val roomType = any.mode
            dismissDialog()
            when (type) {
                "1" -> {
                    showPassWordDialog(roomId, roomType)
                }
                "2" -> {
                    // Cancelling the dialog closes the whole screen rather than just the dialog.
                    val commonDialog = CommonDialog(this).apply {
                        setNegativeButton(View.OnClickListener {
                            dismiss()
                            finish()
                        })
                        .setPositiveButton(View.OnClickListener {
                            viewModel.payMoney(roomId, roomType, from, roomJump)
                            dismiss()
                        })
                        show()
                    }
                    // The texts are set after show(), on the dialog's own views.
                    commonDialog.mTvTips.text = any.tips
                    commonDialog.mTxtCancel.text = resources.getString(R.string.paydialogcancle)
                    commonDialog.mTxtSure.text = resources.getString(R.string.paydialogOK)
                }
                "3" -> {
                    val commonDialog = CommonDialog(this@VideoPlayNewActivity).apply {
                        setNegativeButton(View.OnClickListener {
                            dismiss()
                            finish()
                        }).setPositiveButton(View.OnClickListener {
                            viewModel.enterRoom(roomId, "", roomType, any.tips, from, roomJump)
                            dismiss()
                        })
                        show()
                    }
                    commonDialog.mTvTips.text = any.getTips()
                    commonDialog.mTxtCancel.text = resources.getString(R.string.paydialogcancle)
                    commonDialog.mTxtSure.text = resources.getString(R.string.paydialogOK)
                }
                "4" -> {
                    MyToast.show(this, any.getTips())
                    finish()
                }
                "5" -> {
                    MyToast.show(this, any.getTips())
                    finish()
                }
                "0" -> viewModel.enterRoom(roomId, "", roomType, "", from, roomJump)
                else -> viewModel.enterRoom(roomId, "", roomType, "", from, roomJump)
            }
        }
    }

    /**
     * 需要密码，弹窗输入密码
     */
    private fun showPassWordDialog(roomId: String?, roomType: String?) {
        // An empty entry or a cancel fires "roomPswError" so that the page recovers; a non-empty
        // entry is sent to enterRoom with the room id and type.
        val bundle = Bundle()
        bundle.putString("extra_content", "您要输入的密码（长度为6位纯数字）")
        bundle.putString("extra_title", "输入房间密码")
        val inputFragment = InputFragment()
        inputFragment.arguments = bundle
        inputFragment.setPaySuccessCallBack(object :
            InputFragment.InputCallBack {
            override fun onInputFinish(result: String?) {
                if (TextUtils.isEmpty(result)) {
                    Toasty.info(this@VideoPlayNewActivity, "密码不能为空", Toast.LENGTH_SHORT).show()
                    //密码为空的时候重新载入当前的页面
                    callBack?.invoke( "roomPswError")
                    return
                }
                viewModel.enterRoom(roomId ?: "", result ?: "", roomType, "", from, roomJump)
            }

            /**
             * 输入密码弹窗取消关闭
             */
            override fun cancel() {
                //点击外围消失后一样刷新下
                callBack?.invoke("roomPswError")
            }
        })
        inputFragment.show(supportFragmentManager, "input")
    }

    /**
     * True while more pages may be fetched. A false "isLoadMore" result clears it;
     * loadVideoAndChatRoom and "loadMoreDataCheckRoom" set it back to true.
     */
    private var isLoadMore: Boolean = true


    /**
     * Chooses the list source from JsToJumpUtil's liveRoomType, where codes 0 to 4 are fixed lists
     * and any other value uses liveRoomTypeID. New rooms arrive through the liveLiveData or
     * pkLiveLiveData observers.
     */
    private fun loadMoreList() {
        when(JsToJumpUtil.getInstance().liveRoomType){
            0 -> viewModel.getHotLive(false)
            1 -> viewModel.getRecentlyList(false)
            2 -> viewModel.getNearbyList(false)
            3 -> viewModel.getPkList(false)
            4 -> viewModel.getShoppongList(false)
            else -> viewModel.getShowList(false, JsToJumpUtil.getInstance().liveRoomTypeID)
        }
    }

    /**
     * 载入viewPage下的fragment
     */
    private fun loadVideoAndChatRoom(viewGroup: ViewGroup?, current: Int) {
        // Ends any visible player, detaches the shared container from the page, replaces the
        // fragment with one built from the current intent extras, re-attaches the container,
        // records the page in mRoomId and unlocks swiping after 1000 ms.
        val fragments = mFragmentManager?.getFragments()
        for (fragment in fragments.orEmpty()) {
            if (fragment is VideoPlayerFragment) {
                if (fragment.isVisible () && fragment.isAdded ) {
                    fragment.onLiveEnd()
                }
            }
        }
        //切换房间的时候刷新
        (viewGroup?.removeView(mRoomContainer))
        mFragmentManager?.let {
            // commitAllowingStateLoss lets the swap run even after the state has been saved, at
            // the cost of losing it if the state is restored.
            it.beginTransaction().replace(mFragmentContainer!!.id, VideoPlayerFragment.getInstance(intent.extras)).commitAllowingStateLoss()
        }
        (viewGroup?.addView(mRoomContainer))
        isLoadMore = true
        mRoomId = current

        val message = Message.obtain()
        message.what = 1
        handler.sendMessageDelayed(message, 1000)
    }


    override fun initListener() {

        // Appends only entries whose is_living is not "0". For example, a batch with values "1",
        // "0", "1" adds two pages. The adapter count and its cover copy are then refreshed.
        viewModel.liveLiveData.observe(this, Observer{
            if (it != null) {
                val size = it.size - 1
                for (i in 0 .. size) {
                    //跳过is_living为0的
                    if (it[i].is_living != "0") {
                        liveAllList.add(it[i].room_id)
                        coverList.add(it[i].cover_url)
                    }
                }
                mPagerAdapter?.mSize = liveAllList.size
                mPagerAdapter?.cover?.clear()
                mPagerAdapter?.cover?.addAll(coverList)
                mPagerAdapter?.notifyDataSetChanged()
                callBack?.invoke("loadMoreDataCheckRoom")
            }
        })

        // PK results are appended without the is_living filter, taking the room id and cover from
        // active_info.
        viewModel.pkLiveLiveData.observe(this, Observer {
            if (it != null) {
                val size = it.size - 1
                for (i in 0 .. size) {
                    liveAllList.add(it[i].active_info.room_id)
                    coverList.add(it[i].active_info.cover_url)
                }
                mPagerAdapter?.mSize = liveAllList.size
                mPagerAdapter?.cover?.clear()
                mPagerAdapter?.cover?.addAll(coverList)
                mPagerAdapter?.notifyDataSetChanged()
                callBack?.invoke("loadMoreDataCheckRoom")
            }
        })

        viewModel.setCallBackResult { type, any, roomId ->
            when (type) {
                "enterRoom" -> {
                    if (any is Bundle) {
                        val bundle = any
                        // Rooms of type "2" open in MoviePlayerActivity instead of this pager.
                        if (TextUtils.equals("2", bundle.getString("roomType"))) {
                            gotoActivity(MoviePlayerActivity::class.java, true, bundle)
                        } else {
                            //向VideoPlayerFragment中传递数据
                            intent.putExtras(bundle)
                            // i is the last page index. For example, with 10 pages i is 9, so the
                            // adapter is refreshed only when the current page lies between 1 and
                            // 8.
                            val i =  (mPagerAdapter?.count
                                ?: 1) - 1
                            if (i > mCurrentItem && mCurrentItem != 0) {
                                mPagerAdapter?.notifyDataSetChanged()
                            }
                            callBack?.invoke( "enterRoom")
                        }
                    }
                }
                "checkRoom" -> checkRoomDataFormation(any, roomId ?: "")
                "isLoadMore" -> {
                    // A false value turns off further loading. The adapter count is then grown to
                    // the whole list and the covers are re-copied.
                    if (any as Boolean == true) {
                        callBack?.invoke("checkRoom")
                    }else{
                        isLoadMore = any
                        mPagerAdapter?.mSize = liveAllList.size
                        mPagerAdapter?.cover?.clear()
                        mPagerAdapter?.cover?.addAll(coverList)
                        mPagerAdapter?.notifyDataSetChanged()
                        // Re-selects the current page after the count changes so the pager stays
                        // where the user is.
                        findViewById<SuperVerticalViewPager>(R.id.view_pager).currentItem = mCurrentItem
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Marks the swipe-back state and ends playback in any visible player fragment.
     */
    override fun initSwipeBackView() {
        super.initSwipeBackView()
        isSwipeBack = true
        val fragments = mFragmentManager?.getFragments()
        for (fragment in fragments.orEmpty()) {
            if (fragment is VideoPlayerFragment) {
                if (fragment.isVisible () && fragment.isAdded ) {
                    fragment.onLiveEnd()
                }
            }
        }
    }

    /**
     * Shows the floating live window only for goods whose live_status is 1, and hides it
     * otherwise.
     */
    fun showLiveWindow(bean: Good) {
        if (bean.live_status == 1) {
            findViewById<LiveWindowView>(R.id.lv_window)?.visibility = View.VISIBLE
            findViewById<LiveWindowView>(R.id.lv_window)?.setData(bean)
        } else {
            findViewById<LiveWindowView>(R.id.lv_window)?.visibility = View.GONE
        }
    }

    fun dismissLiveWindow() {
        findViewById<LiveWindowView>(R.id.lv_window)?.visibility = View.GONE
    }

    /**
     * Forwarded to checkRoom, payMoney and enterRoom with every request.
     */
    internal var from: String = ""
    internal var roomJump: String = ""


    /**
     * The page count comes from mSize rather than from the list, so the activity must update mSize
     * and call notifyDataSetChanged after each load.
     */
    class PagerAdapter (size:Int,list:LinkedList<String>): android.support.v4.view.PagerAdapter() {

        /**
         * Holds the adapter's own copy of the cover URLs; the activity clears it and copies
         * coverList into it after each load.
         */
        internal val cover: LinkedList<String> by lazy { LinkedList<String>() }

        /**
         * The default 3 is always replaced by the constructor's size in init.
         */
        internal var mSize = 3

        init {
            mSize = size
            cover.clear()
            cover.addAll(list)
        }
        override fun getCount(): Int {
            return mSize
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Each page's id is its position, which both the transformer and destroyItem rely on. A
         * cover loads only when the position is within the list; for example, with 5 covers, page
         * 7 shows no image.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(R.layout.view_room_item, null)
            // 设置id后可通过id取到view
            view.id = position
            container.addView(view)
            if (cover.isNotEmpty() && position <= cover.size-1){
                Glide.with(view.context)
                    .load(cover.get(position))
                    .into(view.findViewById<ImageView>(R.id.back_top1))
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Finds the page to remove by its id, which is the same as its position.
            container.removeView(container.findViewById(position))
        }

        /**
         * Appends without clearing, unlike the refresh done in the observers.
         */
        fun setCoverList(list: LinkedList<String>){
            cover.addAll(list)
        }
    }

    /**
     * Room ids in page order, so index n is the room shown on page n.
     */
    val liveAllList: MutableList<String> by lazy { LinkedList<String>() }
    internal var mCurrentItem = 0
    // 直播间封面集合
    private val coverList: LinkedList<String> by lazy { LinkedList<String>() }

    /**
     * Calling finish here also ends any visible player fragment and dismisses FirstChargeDialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * Skips the default back handling and goes straight to finish, so the player cleanup below
     * always runs.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Dismisses the first-charge dialog and stops playback in any visible player fragment before
     * closing the screen.
     */
    override fun finish() {
        FirstChargeDialog.dismiss()
        val fragments = mFragmentManager?.getFragments()
        for (fragment in fragments.orEmpty()) {
            if (fragment is VideoPlayerFragment) {
                if (fragment.isVisible () && fragment.isAdded ) {
                    fragment.onLiveEnd()
                }
            }
        }
        super.finish()
    }


    /**折扣 */
    fun showLiveDiscount(goods: Good?, anchor_id: String?) {
        if (goods != null && goods.goods_activty != null) {
            when (goods.goods_activty?.promotion_type) {
                0 -> findViewById<LiveGoodsWindowView>(R.id.lv_goods_window).visibility = View.GONE
                1 -> {
                    findViewById<LiveGoodsWindowView>(R.id.lv_goods_window).visibility = View.VISIBLE
                    findViewById<LiveGoodsWindowView>(R.id.lv_goods_window).setData(goods)
                    findViewById<LiveGoodsWindowView>(R.id.lv_goods_window).anchorId = anchor_id ?: ""
                }
            }
        }
    }

    /**
     * 优惠券
     */
    private fun showLiveCoupon(couponModel: GoodsCouponModel.GoodsCouponDataModel?) {
        // The coupon model may be null; it is passed to the window unchanged.
        findViewById<LiveGoodsCouponWindowView>(R.id.lv_goods_coupon_window).setData(couponModel)
    }

    fun disLiveDiscount() {
        findViewById<LiveGoodsWindowView>(R.id.lv_goods_window).visibility = View.GONE
    }

    fun disLiveCoupon() {
        findViewById<LiveGoodsCouponWindowView>(R.id.lv_goods_coupon_window).visibility = View.GONE
    }

    /**
     * 设置新Intent
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        callBack?.invoke( "tabLiveRoom")?:kotlin.run {
            tabPkLiveRoom()
        }

    }

    /**
     * Resets the current page to 0 and loads the room into the pager's first child view, which
     * must be a ViewGroup for the cast to succeed.
     */
    private fun tabPkLiveRoom() {
        mCurrentItem = 0
        val child = findViewById<SuperVerticalViewPager>(R.id.view_pager).getChildAt(mCurrentItem) as ViewGroup
        loadVideoAndChatRoom(child, mCurrentItem)
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_video_play_new
    }



}
