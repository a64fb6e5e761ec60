/*
 * Shows a two-column list of nearby live entries that can be filtered by city, age and sex, and
 * plays a video in the list once scrolling stops. initKtView sets up the grid, the popup adapters
 * and the observer on the view model's nearby data. initData then calls loadDetail.
 * Pull-to-refresh, load-more and every filter choice send a request map built from the current
 * city label and the sex and age fields. Results come back through the observer, which hands them
 * to mAdapter and updates the empty-data view. The popup built in showPopWindow sends its option
 * clicks back to onClick, which updates labels and fields before reloading.
 */
package com.elnotor.banyou.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.CityChooseResponse
import com.elnotor.banyou.ui.adapter.CityListAdapter
import com.elnotor.banyou.ui.adapter.ProvinceListAdapter
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.ui.live.entity.LiveNearbyBean
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.viewmodel.LiveRecentlyViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LocationManager
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.star.baselibrary.util.AppConfig
import java.util.HashMap

/**
 * 附近直播
 */
class LiveNewNearbyFragment : ZBaseFragment(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.nearby_refresh_layout
    }

    /**
     * Built once, on first use, by calling create on the application-scoped
     * AndroidViewModelFactory. requireActivity throws if it is first read before the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(LiveRecentlyViewModel::class.java)
    }

    override fun initKtView() {

        // The grid has two spans, and the lookup gives every position a span size of 1, so each
        // item takes one column and rows hold two items.
        RecycleViewManager.recycleGridLayout(view!!.findViewById<RecyclerView>(R.id.recyclerView), mAdapter, 2).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(p0: Int): Int {
                    // 根据 position，返回需要占格的数量
                    return 1
                }
            }
        }

        // The request builders treat the label "位置" like "全国" and send an empty city, so the first
        // load has no city filter.
        view!!.findViewById<RadioButton>(R.id.tv_address).text = "位置"

        // Each emission is cast to a nullable list. A null emission adds nothing, but it still
        // refreshes the empty-data view and closes the refresh header or footer.
        viewModel.liveNearbyData.observe(this, Observer {
            val listData = it as MutableList<LiveExpandBean<LiveNearbyBean>>?
            if (listData != null) {
                mAdapter.addAll(listData)
            }
            // NotDataView decides whether to show the no-data state from the adapter's current
            // list, using the recycler view passed with it.
            view!!.findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(
                NotDataView.DataEnum.NOT_DATA,
                mAdapter.mListData,
                view!!.findViewById<RecyclerView>(R.id.recyclerView)
            )

            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).closeHeaderOrFooter()
        })
        //获取城市列表
        provinceList = LocationManager.get().getGetProvinceList().invoke()!!
        // The adapters are created here and reused by every later showPopWindow call, which
        // reloads their data from provinceList. That is why showPopWindow can use them with !!
        // only after initKtView has run. The provinceList assignment just above throws if the
        // location manager's province supplier returns null.
        provinceListAdapter = ProvinceListAdapter()
        cityListAdapter = CityListAdapter()

        //位置 年龄 性别的点击事件
        view!!.findViewById<RadioButton>(R.id.tv_address).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.tv_age).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.tv_sex).setOnClickListener(this)
    }

    override fun initData() {

        // Starts the first load with the default filters: sex "0", age "0" and no city.
        loadDetail()
    }

    /**
     * Sent as the offset by loadDetail and the refresh listener. Load-more sends the adapter size
     * instead.
     */
    private var offset = 0
    /**
     * Filter values sent with every request. onClick changes them together with the matching
     * button label, so the label and the value always change as a pair.
     */
    private var sex = "0"
    private var age = "0"
    /**
     * Scroll-speed state kept by onScrolled: the last first-visible position, the time it last
     * changed and the speed derived from those two.
     */
    private var previousFirstVisibleItem = 0
    private var previousEventTime: Long = 0
    private var speed = 0.0

    override fun initClickListener() {
        super.initClickListener()
        // Load-more builds the same map as refresh, except for the offset, and calls
        // getNearbyDetail with false instead of true.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            val map = HashMap<String, Any>().apply {
                // The adapter's current item count is used as the offset. For example, with 20
                // items loaded the request asks from offset 20.
                put("offset", mAdapter.size())
                put("lng", AppConfig.lng)
                put("lat", AppConfig.lat)
                // City rule shared by all three request builders: the label "位置" or "全国" becomes
                // an empty string, and any other label text is sent as it is.
                put("city", if (view!!.findViewById<RadioButton>(R.id.tv_address).text.toString() == "位置" ||
                    view!!.findViewById<RadioButton>(R.id.tv_address).text.toString() == "全国") "" else view!!.findViewById<RadioButton>(R.id.tv_address).text.toString())
                put("sex", sex)
                put("age", age)

            }
            viewModel.getNearbyDetail(false, map, 2)

        }.setOnRefreshListener {
            val map = HashMap<String, Any>().apply {
                // Refresh sends the offset field rather than the adapter size, and passes true to
                // getNearbyDetail.
                put("offset", offset)
                put("lng", AppConfig.lng)
                put("lat", AppConfig.lat)
                put("city", if (view!!.findViewById<RadioButton>(R.id.tv_address).text.toString() == "位置" ||
                    view!!.findViewById<RadioButton>(R.id.tv_address).text.toString() == "全国") "" else view!!.findViewById<RadioButton>(R.id.tv_address).text.toString())
                put("sex", sex)
                put("age", age)

            }
            viewModel.getNearbyDetail(true, map, 2)
        }


        // Registers a callback with the view model that closes the refresh header or footer and
        // rechecks the empty-data view against the adapter's list.
        viewModel.setCloseRefresh {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).closeHeaderOrFooter()
            view!!.findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(
                NotDataView.DataEnum.NOT_DATA,
                mAdapter.mListData,
                view!!.findViewById<RecyclerView>(R.id.recyclerView)
            )
        }

        // One listener does three jobs: it picks a video to play when scrolling stops, it allows
        // pull-to-refresh only at the top, and it pauses or resumes Glide loading based on scroll
        // speed.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                var firstVisibleItem = 0
                // GridLayoutManager extends LinearLayoutManager, so this branch also covers the
                // grid. With any other manager the position stays 0.
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val linearManager = recyclerView.layoutManager as LinearLayoutManager
                    firstVisibleItem = linearManager.findFirstVisibleItemPosition()
                }
                Log.e("scroll====", firstVisibleItem.toString())
                // 如果停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 如果有头部就跳过第一个
                    if (mAdapter.isAddHeadView() && firstVisibleItem == 0)
                        // When the adapter has a header and the header is first on screen, nothing
                        // is played or released.
                        return
                    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no
                    // item is laid out, and that position cannot be passed on.
                    if (firstVisibleItem == -1) {
                        return
                    }
                    // The first and last visible layout positions go through mAdapter.getPosition
                    // before they are used as indices into mListData. If the last position cannot
                    // be read, the first is used for both ends.
                    val start: Int = mAdapter.getPosition(firstVisibleItem)
                    val end: Int = mAdapter.getPosition((recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: firstVisibleItem)
                    // 在区间内随机选一项播放
                    val random = (start..end).random()
                    // random() on an IntRange picks any value from start to end, inclusive. For
                    // example, start 2 and end 5 can pick 2, 3, 4 or 5.
                    val item = mAdapter.mListData[random]
                    // Only items of view type 0 start playback, through their expand holder. If
                    // the chosen item is any other type, every GSY video is released, so nothing
                    // keeps playing.
                    if (item.itemViewType != 0) {
                        GSYVideoManager.releaseAllVideos()
                    } else {
                        item.expand?.startPlay(item.t, random, 0L)
                    }
                }
            }

            /**
             * 滚动时控制下拉刷新和图片加载
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滑到顶部时允许下拉刷新, 否则禁用
                if (!recyclerView.canScrollVertically(-1)) {
                    // canScrollVertically(-1) is false only at the top, so pull-to-refresh is
                    // enabled there and disabled everywhere else.
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                }
                var firstVisibleItem = 0
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val linearManager = recyclerView.layoutManager as LinearLayoutManager
                    firstVisibleItem = linearManager.findFirstVisibleItemPosition()
                }
                // 已到底部就恢复图片加载
                if (!recyclerView.canScrollVertically(1)) {
                    // At either end of the list, image loading resumes and the speed check is
                    // skipped. Because the function returns here, the previous position and time
                    // are not updated.
                    resumeImageLoad()
                    return
                }
                // 已到顶部就恢复图片加载
                if (!recyclerView.canScrollVertically(-1)) {
                    resumeImageLoad()
                    return
                }
                // 不相同表示发生了滚动
                if (previousFirstVisibleItem != firstVisibleItem) {
                    // Speed is worked out only when the first visible position changes, so it is
                    // measured as position changes per second.
                    val currTime: Long = System.currentTimeMillis()

                    val time: Long = currTime - previousEventTime

                    // Worked numbers: a 125 ms gap gives 1/125 × 1000 = 8, which is above 6, so
                    // loading pauses. A 250 ms gap gives 4, so loading resumes. On the first
                    // change previousEventTime is still 0, so the gap is huge, the speed is near
                    // 0, and loading resumes.
                    speed = (1.0 / time) * 1000


                    previousFirstVisibleItem = firstVisibleItem
                    previousEventTime = currTime

                    if(speed > 6){
                        pauseImageLoad()
                    }else{
                        resumeImageLoad()
                    }

                }

            }
        })

    }

    /**
     * The list adapter is shared by the observer, the scroll listener, the request builders and
     * the empty-data checks. It is created lazily, so initKtView can use it even though it is
     * declared later.
     */
    internal val mAdapter by lazy {
        ExpandRecycleAdapter<LiveNearbyBean, LiveExpandBean<LiveNearbyBean>>()
    }

    /**
     * Sends a first-page request with the current city label, sex and age. Every filter change
     * calls this function.
     */
    fun loadDetail() {
        // With an empty userID the empty-data view is updated first, but the request below is
        // still sent.
        if (TextUtils.isEmpty(userID)) {
            view!!.findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(
                NotDataView.DataEnum.NOT_DATA,
                mAdapter.mListData,
                view!!.findViewById<RecyclerView>(R.id.recyclerView)
            )
        }

        val map = HashMap<String, Any>().apply {
            put("offset", offset)
            put("lng", AppConfig.lng)
            put("lat", AppConfig.lat)
            // Reads the city label at call time, so callers must set the label before calling this
            // function.
            put("city", if (view!!.findViewById<RadioButton>(R.id.tv_address).text.toString() == "位置" ||
                view!!.findViewById<RadioButton>(R.id.tv_address).text.toString() == "全国") "" else view!!.findViewById<RadioButton>(R.id.tv_address).text.toString())
            put("sex", sex)
            put("age", age)

        }
        viewModel.getNearbyDetail(true, map, 2)
    }

    /**
     * The popup and the province list are fields so that onClick and the adapter click listeners
     * can dismiss it and update the selection after showPopWindow returns.
     */
    var popupWindow: PopupWindow? = null
    private var provinceList: List<CityChooseResponse> = mutableListOf()
    var provinceListAdapter: ProvinceListAdapter? = null
    var cityListAdapter: CityListAdapter? = null
    /**
     * Builds a new popup from view_city_list on each call. It shows only the panel named by type
     * ("age", "sex" or "city") and wires every option inside it to this fragment. An unknown type
     * changes no panel visibility.
     */
    fun showPopWindow(type: String) {
        val view = (activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_city_list, null)
        view.isFocusable = true
        view.isFocusableInTouchMode = true


        // Full width and content height. Being focusable lets the popup take touch and key focus
        // while it is open.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = false
        // The tv_bg overlay is shown while the popup is open and hidden again by the dismiss
        // listener, however the popup is dismissed.
        this.view!!.findViewById<TextView>(R.id.tv_bg).visibility = View.VISIBLE
        popupWindow!!.showAsDropDown(this.view!!.findViewById<TextView>(R.id.tv_lin))
        popupWindow!!.showAtLocation(this.view!!.findViewById<TextView>(R.id.tv_lin), Gravity.BOTTOM, 0, 0)
        popupWindow?.setOnDismissListener {
            this.view!!.findViewById<TextView>(R.id.tv_bg).visibility = View.GONE
        }

        with(view.findViewById<ConstraintLayout>(R.id.cl_all_view)) {

            // Fills in the location from AppConfig.city. Choosing it in onClick copies the same
            // value into the address label.
            this.findViewById<TextView>(R.id.my_city).text = AppConfig.city
            this.findViewById<RecyclerView>(R.id.rv_province).layoutManager = LinearLayoutManager(this.context)
            this.findViewById<RecyclerView>(R.id.rv_city).layoutManager = LinearLayoutManager(this.context)


            // Each time the popup opens, the province selection resets: the first province is
            // marked selected and every province with a different id is cleared. The city list
            // shows the first province's cities. An empty province list leaves both lists without
            // adapters.
            if (provinceList.isNotEmpty()) {
                provinceList[0].isSelect = true
                provinceList.forEach {
                    if (it.id != provinceList[0].id){
                        it.isSelect = false
                    }
                }
                provinceListAdapter!!.setNewData(provinceList)

                this.findViewById<RecyclerView>(R.id.rv_province).adapter = provinceListAdapter
                provinceListAdapter!!.notifyDataSetChanged()

                cityListAdapter!!.setNewData(provinceList[0].city)
                this.findViewById<RecyclerView>(R.id.rv_city).adapter = cityListAdapter
                cityListAdapter!!.notifyDataSetChanged()
            }

            when (type) {
                "age" -> {
                    this.findViewById<ConstraintLayout>(R.id.cl_age).visibility = View.VISIBLE
                    this.findViewById<ConstraintLayout>(R.id.cl_hot_city_all).visibility = View.GONE
                    this.findViewById<ConstraintLayout>(R.id.cl_sex).visibility = View.GONE
                    this.findViewById<ConstraintLayout>(R.id.cl_province_city).visibility = View.GONE
                }
                "sex" -> {
                    this.findViewById<ConstraintLayout>(R.id.cl_age).visibility = View.GONE
                    this.findViewById<ConstraintLayout>(R.id.cl_hot_city_all).visibility = View.GONE
                    this.findViewById<ConstraintLayout>(R.id.cl_sex).visibility = View.VISIBLE
                    this.findViewById<ConstraintLayout>(R.id.cl_province_city).visibility = View.GONE
                }
                "city" -> {
                    this.findViewById<ConstraintLayout>(R.id.cl_age).visibility = View.GONE
                    this.findViewById<ConstraintLayout>(R.id.cl_hot_city_all).visibility = View.VISIBLE
                    this.findViewById<ConstraintLayout>(R.id.cl_sex).visibility = View.GONE
                    this.findViewById<ConstraintLayout>(R.id.cl_province_city).visibility = View.GONE
                }
            }
            // "All cities" switches from the hot-city panel to the province and city lists.
            // tv_back switches back.
            this.findViewById<TextView>(R.id.tv_all_city).setOnClickListener {
                this.findViewById<ConstraintLayout>(R.id.cl_hot_city_all).visibility = View.GONE
                this.findViewById<ConstraintLayout>(R.id.cl_province_city).visibility = View.VISIBLE
            }
            this.findViewById<Button>(R.id.tv_back).setOnClickListener {
                this.findViewById<ConstraintLayout>(R.id.cl_hot_city_all).visibility = View.VISIBLE
                this.findViewById<ConstraintLayout>(R.id.cl_province_city).visibility = View.GONE
            }

            //城市
            this.findViewById<TextView>(R.id.my_city).setOnClickListener(this@LiveNewNearbyFragment)
            // Every fixed option (the location, the hot cities, sex and age) is sent to onClick
            // and told apart by view id.
            this.findViewById<TextView>(R.id.tv_qg).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_bj).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_sh).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_gz).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_sz).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_cd).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_cq).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_szs).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_hn).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_gzs).setOnClickListener(this@LiveNewNearbyFragment)

            this.findViewById<TextView>(R.id.tv_wuman).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_man).setOnClickListener(this@LiveNewNearbyFragment)

            this.findViewById<TextView>(R.id.tv_all_age).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_20).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_25).setOnClickListener(this@LiveNewNearbyFragment)
            this.findViewById<TextView>(R.id.tv_30).setOnClickListener(this@LiveNewNearbyFragment)

            this.findViewById<TextView>(R.id.tv_all_sex).setOnClickListener(this@LiveNewNearbyFragment)

            // Picking a city writes its name into the address label and reloads, then closes the
            // popup.
            cityListAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
                val pro = cityListAdapter!!.getItem(position)!!
                // Names longer than four characters are shortened to their first four followed by
                // "...". A five-character name ABCDE is shown as ABCD....
                if (pro.cityname.length > 4){
                    this@LiveNewNearbyFragment.view!!.findViewById<RadioButton>(R.id.tv_address).text = "${pro.cityname.substring(0,4)}..."
                }else{
                    this@LiveNewNearbyFragment.view!!.findViewById<RadioButton>(R.id.tv_address).text = pro.cityname
                }

                // The label is set first because loadDetail reads the city from the label text.
                loadDetail()
                popupWindow?.dismiss()
            }
            // Picking a province replaces the city list with that province's cities. If the
            // province was not already selected, it becomes the only selected one: the others are
            // cleared by id and the list is redrawn.
            provinceListAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
                val pro = provinceListAdapter!!.getItem(position)
                cityListAdapter!!.setNewData(provinceListAdapter!!.getItem(position)!!.city)
                this.findViewById<RecyclerView>(R.id.rv_city).adapter = cityListAdapter
                cityListAdapter!!.notifyDataSetChanged()

                if (!pro!!.isSelect){
                    pro.isSelect = true
                    provinceList.forEach {
                        if (it.id != pro.id){
                            it.isSelect = false
                        }
                    }
                    provinceListAdapter!!.notifyDataSetChanged()
                }

            }
        }


    }

    /**
     * Handles the three filter buttons, which open the popup, and every option inside the popup.
     * Each option sets its label, and any filter value, before calling loadDetail, because
     * loadDetail reads them.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // City options set only the address label. That label is the only source of the city
            // value in requests.
            R.id.tv_qg -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "全国"
                // These ids exist only in the popup's layout, so popupWindow has already been
                // assigned when they are clicked.
                popupWindow!!.dismiss()
                loadDetail()
            }

            R.id.my_city -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = AppConfig.city
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_bj -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "北京市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_sh -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "上海市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_gz -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "广州市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_sz -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "深圳市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_cd -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "成都市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_cq -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "重庆市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_szs -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "苏州市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_hn -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "西安市"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_gzs -> {
                view!!.findViewById<RadioButton>(R.id.tv_address).text = "南京市"
                popupWindow!!.dismiss()
                loadDetail()
            }


            // The sex label and value change together: "0" for no limit, "1" for "只看男" and "2" for
            // "只看女".
            R.id.tv_all_sex -> {
                view!!.findViewById<RadioButton>(R.id.tv_sex).text = "性别不限"
                sex = "0"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_wuman -> {
                view!!.findViewById<RadioButton>(R.id.tv_sex).text = "只看女"
                sex = "2"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_man -> {
                view!!.findViewById<RadioButton>(R.id.tv_sex).text = "只看男"
                sex = "1"
                popupWindow!!.dismiss()
                loadDetail()
            }
            // The age label and value change together: "0" for no limit, otherwise "20", "25" or
            // "30", matching the "≤" label.
            R.id.tv_all_age -> {
                view!!.findViewById<RadioButton>(R.id.tv_age).text = "年龄不限"
                age = "0"
                popupWindow!!.dismiss()
                loadDetail()
            }

            R.id.tv_20 -> {
                view!!.findViewById<RadioButton>(R.id.tv_age).text = "≤20岁"
                age = "20"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_25 -> {
                view!!.findViewById<RadioButton>(R.id.tv_age).text = "≤25岁"
                age = "25"
                popupWindow!!.dismiss()
                loadDetail()
            }
            R.id.tv_30 -> {
                view!!.findViewById<RadioButton>(R.id.tv_age).text = "≤30岁"
                age = "30"
                popupWindow!!.dismiss()
                loadDetail()
            }

            // The three buttons on the fragment open the popup with the panel for their filter.
            R.id.tv_address -> {
                showPopWindow("city")
            }
            R.id.tv_sex -> {
                showPopWindow("sex")
            }
            R.id.tv_age -> {
                showPopWindow("age")
            }
        }
    }

    /**
     * Resumes Glide requests for this context only while the fragment is visible. It is called at
     * the list ends and when the scroll speed is 6 or below.
     */
    internal fun resumeImageLoad() {
        if (isVisible){
            GlideUtil.getInstance().resumeRequests(context)
        }

    }

    /**
     * Pauses Glide requests only while the fragment is visible. It is called when the scroll speed
     * goes above 6 position changes per second.
     */
    internal fun pauseImageLoad() {
        if (isVisible) {
            GlideUtil.getInstance().pauseRequests(context)
        }

    }

}
