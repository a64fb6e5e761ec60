/*
 * Shows one shop's goods page: a header filled from the store view model, five sort tabs, a single
 * goods fragment inside a pager, and an end-side drawer that lists shop categories with
 * pull-to-refresh and paging on scroll. Tab clicks go through textSelect, which restyles the tabs
 * and the price arrow and, for tabs 0–3, calls updateFragmentData. That method writes sort and
 * sortId into the fragment's view model and then refreshes the fragment. A category pick sets
 * sortId and calls updateFragmentData(4) directly. shopId must be settled before manageViewModel
 * is first read, because its lazy initializer copies the value only once.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.tillusory.tiui.adapter.ViewPageAdapter
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.ui.enum_.ShopEnum
import com.elnotor.banyou.ui.live.adapter.LiveStoreSortAdapter
import com.elnotor.banyou.ui.live.fragment.LiveStoreManageFragment
import com.elnotor.banyou.ui.live.viewmodel.LiveStoreManageViewModel
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.XViewPage
import com.elnotor.banyou.view.new_view.CustomDrawerLayout
import com.garderio.baseandroid.base.BaseAdapter
import java.util.LinkedList

/*
* 店铺管理
* */
class LiveStoreManageActivity : BaseActivity(), View.OnClickListener {
    /**
     * Used here only to fetch share details for the share button.
     */
    private val viewModel: DynamicViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory
            .getInstance(
                application
            ).create(DynamicViewModel::class.java)
    }
    /**
     * Holds -1 until onResume copies the application's value; the store observer compares it with
     * ShopEnum.SUCCESSFULLY_OPENED to pick the label image.
     */
    private var shopStats: Int = -1
    private val shareLiveRoomDialog: ShareLiveRoomDialog by lazy { ShareLiveRoomDialog() }
    private var frgList: MutableList<Fragment>? = null
    private var mAdapter: ViewPageAdapter? = null
    /**
     * The same instance is the only pager page and the target of every sort change, so sort
     * updates reach the list that is on screen.
     */
    private val dataFragment: LiveStoreManageFragment by lazy { LiveStoreManageFragment() }
    private var shopId: Int = 0
    private var isSelf: Boolean = false
    /**
     * False means the next price tap sorts ascending. Starting from false, a tap shows
     * icon_normal_up and sends "price_asc", then flips to true; the next tap shows the down icon
     * and sends "price_desc". Choosing any other sort resets it to false.
     */
    private var priceLift: Boolean = false
    /**
     * The shopId copy happens on first access, which is initSort inside initView, after initView
     * has swapped a zero shopId for the application's shopId.
     */
    internal val manageViewModel: LiveStoreManageViewModel by lazy {
        val manageViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(LiveStoreManageViewModel::class.java)
        manageViewModel.shopId = shopId
        return@lazy manageViewModel
    }
    private val mStoreSortAdapter: LiveStoreSortAdapter by lazy {
        LiveStoreSortAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                // Calls updateFragmentData(4) rather than textSelect, so tab styling stays as it
                // was when the drawer opened. The drawer closes only if it is open at the end
                // side.
                override fun onClick(position: Int) {
                    sortId = list[position].cate_id.toString()
                    updateFragmentData(4)
                    if (findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).isDrawerOpen(GravityCompat.END))
                        findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).closeDrawer(GravityCompat.END)
                }
            })
        }
    }
    /**
     * Set when the scroll listener asks for the next page and cleared by the category observer, so
     * only one page request is in flight at a time.
     */
    internal var isLoadingMore: Boolean = false//防止重复加载
    /**
     * Category id taken from the tapped drawer item; updateFragmentData copies it into the
     * fragment only in its else branch.
     */
    internal var sortId: String = ""
    private val textList: MutableList<TextView> by lazy { LinkedList<TextView>() }
    private var mDrawerToggle: ActionBarDrawerToggle? = null

    override fun getInflaterLayout(): Int {
        return R.layout.activity_live_store_management
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }
    /**
     * The argument is a tab index from 0 to 4, in the order initView adds the tabs to textList.
     * The matching tab turns black and fake-bold, and the others turn gray.
     */
    val textSelect: (Int) -> Unit = {
        textList.forEachIndexed { index, textView ->
            textView.setTextColor(
                resources.getColor(
                    if (it == index)
                        R.color.black
                    else
                        R.color.gray_8C8C8C
                )
            )
            textView.paint.isFakeBoldText = (it == index)
        }
        if (it == 3) {
            findViewById<ImageView>(R.id.img_price_label)
                .setImageResource(if (!priceLift) R.mipmap.icon_normal_up else R.mipmap.icon_normal_down)
        } else {
            findViewById<ImageView>(R.id.img_price_label).setImageResource(R.mipmap.icon_normal_jggd)
        }
        if (it != 4) {
            updateFragmentData(it)
        }
    }

    /**
     * 根据选中的标签更新排序方式（new:新品发布；hot:热门；价格升序price_asc；价格降序price_desc；其他为店铺分类）
     * @param index 选中的标签位置
     */
    internal fun updateFragmentData(index: Int) {
        // Tabs 0–2 set a fixed sort and clear sortId. Tab 3 alternates between the two price
        // sorts. Any other index sends the current sortId with an empty sort.
        when (index) {
            0 -> {
                dataFragment.mViewModel.sort = ""
                dataFragment.mViewModel.sortId = ""
                priceLift = false
            }
            1 -> {
                dataFragment.mViewModel.sort = "new"
                dataFragment.mViewModel.sortId = ""
                priceLift = false
            }
            2 -> {
                dataFragment.mViewModel.sort = "hot"
                dataFragment.mViewModel.sortId = ""
                priceLift = false
            }
            3 -> {
                dataFragment.mViewModel.sort = if (!priceLift) {
                    "price_asc"
                } else {
                    "price_desc"
                }
                dataFragment.mViewModel.sortId = ""
                priceLift = !priceLift
            }
            else -> {
                dataFragment.mViewModel.sortId = sortId
                dataFragment.mViewModel.sort = ""
                priceLift = false
            }
        }
        // Runs after both fields are written, so the refreshed list uses the new sort and
        // category.
        dataFragment.refresh(true)
    }

    override fun parseInt(bundle: Bundle?) {
        // A missing bundle or key gives 0, which initView replaces with the application's shopId.
        shopId = bundle?.getInt("shopId", 0) ?: 0
        isSelf = bundle?.getBoolean("isSelf", false) ?: false
    }

    /**
     * The order matters: shopId is settled first, then initSort creates manageViewModel and
     * initFragment hands shopId to the fragment.
     */
    override fun initView() {
        BarHeightUtil.set(findViewById(R.id.view_top_bar))
        if (shopId == 0) {
            shopId = MyApplication.getInstance().shopId
        }
        initSort()
        initFragment()
        // The order of adding must match the indexes that onClick passes to textSelect.
        textList.run {
            add(findViewById(R.id.tv_all_goods))
            add(findViewById(R.id.tv_goods_news))
            add(findViewById(R.id.tv_goods_hot))
            add(findViewById(R.id.tv_goods_price))
            add(findViewById(R.id.tv_goods_sort))
        }
        manageViewModel.storeLiveData.observe(this, Observer {
            if (it != null) {
                // For the user's own shop, the avatar and fallback name come from the application.
                // For any other shop they come from the response, with user_id as the fallback
                // name.
                if (shopId == MyApplication.getInstance().shopId) {
                    GlideUtil.getInstance().loadRound(
                        this,
                        MyApplication.getInstance().avatar,
                        findViewById(R.id.img_store_head)
                    )
                    //昵称
                    findViewById<TextView>(R.id.tv_store_name).text = when {
                        it.title.isNullOrEmpty() -> {
                            MyApplication.getInstance().userName
                        }
                        else -> {
                            it.title
                        }
                    }
                    GlideUtil.getInstance()
                        .loadUrlNoDefaultImg(
                            this,
                            it.bg_img,
                            findViewById<ImageView>(R.id.img_store_cover),
                            R.mipmap.icon_store_cover
                        )
                } else {
                    GlideUtil.getInstance()
                        .loadRound(this, it.avatar, findViewById(R.id.img_store_head))
                    //昵称
                    findViewById<TextView>(R.id.tv_store_name).text = when {
                        it.title.isNullOrEmpty() -> {
                            it.user_id.toString()
                        }
                        else -> {
                            it.title
                        }
                    }
                    GlideUtil.getInstance()
                        .loadUrlNoDefaultImg(
                            this,
                            it.bg_img,
                            findViewById<ImageView>(R.id.img_store_cover),
                            R.mipmap.icon_store_cover
                        )
                    // The label image changes only when viewing another shop; it depends on
                    // shopStats as read in onResume.
                    findViewById<ImageView>(R.id.img_store_label).run {
                        setImageResource(
                            if (shopStats == ShopEnum.SUCCESSFULLY_OPENED.stats()) {
                                R.mipmap.image_hover_glwoddp
                            } else {
                                R.mipmap.image_hover_wyydh
                            }
                        )
                    }
                }
            }
        })
        manageViewModel.allGoodsNumber.observe(this, Observer {
            // A null count shows a zero total.
            findViewById<TextView>(R.id.tv_all_goods).text = if (it == null) {
                "全部商品 0"
            } else {
                "全部商品${it}"
            }
        })
        //修正侧滑的宽度
        val params = findViewById<LinearLayout>(R.id.llay_side_slip).layoutParams
        // Makes the drawer two thirds of the screen width; on a 1080 px wide screen that gives 720
        // px.
        params.width = (DensityUtils.getWidthInPx(this) * 2 / 3).toInt()
        findViewById<LinearLayout>(R.id.llay_side_slip).layoutParams = params
    }

    private fun initFragment() {
        frgList = LinkedList()
        // shopId and isSelf are set before the fragment goes into the adapter, so they are in
        // place when it first loads.
        dataFragment.shopId = shopId
        dataFragment.isSelf = isSelf
        frgList?.add(dataFragment)
        mAdapter = ViewPageAdapter(supportFragmentManager, frgList)
        findViewById<XViewPage>(R.id.vp_page).isScroll = false
        findViewById<XViewPage>(R.id.vp_page).adapter = mAdapter
        findViewById<XViewPage>(R.id.vp_page).offscreenPageLimit = 1
    }

    /**
     * 初始化侧滑店铺分类的内容
     */
    private fun initSort() {
        // The loading flag and the refresh spinner are cleared even when the result is null, so a
        // failed page does not block later requests.
        manageViewModel.mLiveGoodsSortData.observe(this, Observer { result ->
            result?.let { mStoreSortAdapter.addList(it) }
            isLoadingMore = false
            findViewById<SwipeRefreshLayout>(R.id.sl_layout).isRefreshing = false
        })
        RecycleViewManager.recycleVerticalLayout(findViewById(R.id.rc_goods_sort), mStoreSortAdapter)
        findViewById<SwipeRefreshLayout>(R.id.sl_layout).setColorSchemeResources(R.color.main_blue)
        // Shows the spinner until the first category result arrives through the observer above.
        findViewById<SwipeRefreshLayout>(R.id.sl_layout).isRefreshing = true
        findViewById<SwipeRefreshLayout>(R.id.sl_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh and the first load pass true; scroll paging passes false.
                manageViewModel.getShopWindowSort(true)
            }
        })
        manageViewModel.getShopWindowSort(true)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_all_goods).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_goods_news).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_goods_hot).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_goods_price).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_goods_sort).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_share).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llay_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_store_label).setOnClickListener(this)
        // Opening the drawer by swiping also selects tab 4, so the tab styling matches however the
        // drawer was opened.
        mDrawerToggle = object : ActionBarDrawerToggle(
            this,
            findViewById<CustomDrawerLayout>(R.id.dlay_side_slip),
            R.string.open,
            R.string.close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                textSelect(4)
            }
        }
        mDrawerToggle?.syncState()
        mDrawerToggle?.let { findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).addDrawerListener(it) }
        findViewById<RecyclerView>(R.id.rc_goods_sort).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e("分类预加载===", "onScrolled: dx" + dx + "---dy" + dy)
                //获取最后一条可见的item位置
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
                //判断是否接近底部，并且是向下滚动
                if (lastVisibleItemPosition >= (recyclerView.layoutManager
                        as LinearLayoutManager).itemCount - 10 && dy > 0 && !isLoadingMore
                ) {
                    manageViewModel.getShopWindowSort(false)
                    // The guard above ensures the flag is false here, so this always sets it to
                    // true.
                    isLoadingMore = !isLoadingMore
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //全部商品
            R.id.tv_all_goods -> textSelect(0)
            //新品发布
            R.id.tv_goods_news -> textSelect(1)
            //热门
            R.id.tv_goods_hot -> textSelect(2)
            //价格高低
            R.id.tv_goods_price -> textSelect(3)
            //店铺分类
            R.id.tv_goods_sort -> {
                // When this call opens the drawer, onDrawerOpened calls textSelect(4) again, which
                // only repeats the same styling.
                textSelect(4)
                if (findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).isDrawerOpen(GravityCompat.END))
                    findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).closeDrawer(GravityCompat.END)
                else
                    findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).openDrawer(GravityCompat.END)
            }
            //分享
            R.id.img_share -> {
                run {
                    val map = mapOf("type" to "Invite", "target_id" to shopId)
                    // A null result shows no dialog.
                    viewModel.getShareDetail(map) { data ->
                        data ?: return@getShareDetail
                        showShareDialogFragment(data)
                    }
                }
            }
            //搜索
            R.id.llay_search -> {
                startActivity(
                    LiveDeliverySearchActivity::class.java,
                    Bundle().also { it.putInt("shopId", shopId) }
                )
            }
            //返回
            R.id.img_back -> finish()
            //店铺交易
            R.id.img_store_label -> gotoActivity(GoodsShopWindowActivity::class.java)
        }
    }

    //侧滑按钮隐藏打开
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Menu closes the drawer only if it is open; with the drawer closed, the key falls through
        // to the default handling. Back closes an open drawer and is consumed; otherwise it leaves
        // the page as usual.
        if (event?.keyCode == KeyEvent.KEYCODE_MENU && findViewById<CustomDrawerLayout>(R.id.dlay_side_slip) != null) {
            if (findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).isDrawerOpen(
                    GravityCompat.END
                )
            ) {
                findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).closeDrawer(GravityCompat.END)
                return true
            }
        } else if (event?.keyCode == KeyEvent.KEYCODE_BACK && findViewById<CustomDrawerLayout>(R.id.dlay_side_slip) != null
            && findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).isDrawerOpen(GravityCompat.END)
        ) {
            findViewById<CustomDrawerLayout>(R.id.dlay_side_slip).closeDrawer(GravityCompat.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // shopStats is refreshed before the store data is requested, so the observer picks the
        // label image from the current status.
        shopStats = MyApplication.getInstance().shopStats
        manageViewModel.getStoreData()
    }

    /**
     * Does nothing if the layout has no tv_store_all_goods_number view; a null number shows a zero
     * total.
     */
    fun setAllGoodsNumber(number: Int?) {
        findViewById<TextView>(R.id.tv_store_all_goods_number)?.run {
            text = if (number == null) {
                "全部商品 0"
            } else {
                "全部商品 $number"
            }
        }
    }

    private fun showShareDialogFragment(data: ShareResponse) {
        // The same dialog instance is reused, so it is only shown when it is not already added,
        // visible or being removed.
        if (!shareLiveRoomDialog.isAdded && !shareLiveRoomDialog.isVisible && !shareLiveRoomDialog.isRemoving) {
            val bundle = Bundle().also {
                it.putSerializable("ShareResponse", data)
                it.putString("hide", "hide")
            }
            shareLiveRoomDialog.arguments = bundle
            shareLiveRoomDialog.onAttach(this)
            shareLiveRoomDialog.show(supportFragmentManager, "ShareLiveRoomDialog")
        }
    }
}
