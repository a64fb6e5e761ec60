/*
 * Shows and manages the goods attached to a live room: the user selects goods, deletes them, pins
 * one to the top, or edits a selling point. Loading starts from onResume and from pull-to-refresh
 * or load-more, which call viewModel.start; each value of viewModel.allLiveData then refreshes the
 * adapter, empty view, title count and button colours. The selection lives in selectIds and
 * shopType, which the adapter's select callback writes and the delete, pin and selling-point
 * actions read. When isNotLive is true, actions call the view model directly and results come back
 * through its LiveData. When it is false, actions are posted as MassageEvent messages and success
 * events come back through onAnchorGoodsStatsEvent. Both paths change viewModel.allList in place
 * and then republish it through allLiveData.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.live.adapter.LiveProductsListAdapter
import com.elnotor.banyou.ui.live.entity.LivingGoodsBean
import com.elnotor.banyou.ui.live.viewmodel.LiveProductsGoodsListViewModel
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sobot.chat.widget.gif.GifView
import com.star.baselibrary.interf.IEventBus
import com.star.baselibrary.util.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveProductsGoodsListActivity:BaseActivity(),View.OnClickListener, IEventBus {
    internal val roomId by lazy {
        // Falls back to an empty string when the extra is missing, so later calls always get a
        // non-null room id.
        intent?.getStringExtra("roomId")?:""
    }
    //选中商品的id，逗号分隔
    internal var selectIds: String = ""
    //选中商品的类型
    internal var shopType: String = ""
    /**
     * The adapter reports clicks by view id: img_select toggles a selection, and tv_selling_point
     * opens the selling-point editor for that row.
     */
    internal val mAdapter: LiveProductsListAdapter by lazy {
        val adapter = LiveProductsListAdapter()
        adapter.setOnItemClickListener(object :BaseAdapter.OnClickListener(){
            override fun onClick(position: Int, viewId: Int) {
                when(viewId){
                    R.id.img_select->{
                        // itemSelect returns the new selection as a map whose "ids" value is
                        // comma-joined and whose "goodsType" value is its type; both fields are
                        // replaced on every tap.
                        val map = viewModel.itemSelect.invoke(position)
                        selectIds = map["ids"] ?: ""
                        shopType = map["goodsType"] ?: ""
                        // Example: "12" turns delete red, and pin turns red unless row 0 is the
                        // selected one, since it is already on top. "12,15" keeps pin gray because
                        // only one item can be pinned.
                        if (selectIds.isNotEmpty()){
                            findViewById<TextView>(R.id.tv_delete_goods).setTextColor(resources.getColor(R.color.red_F92C56))
                            if (selectIds.contains(",")){
                                findViewById<TextView>(R.id.tv_top_goods).setTextColor(resources.getColor(R.color.gray_8C8C8C))
                            }else{
                                if (mAdapter.list.isEmpty()){
                                    findViewById<TextView>(R.id.tv_top_goods).setTextColor(resources.getColor(R.color.red_F92C56))
                                }else{
                                    if (mAdapter.list[0].select){
                                        findViewById<TextView>(R.id.tv_top_goods).setTextColor(resources.getColor(R.color.gray_8C8C8C))
                                    }else{
                                        findViewById<TextView>(R.id.tv_top_goods).setTextColor(resources.getColor(R.color.red_F92C56))
                                    }
                                }
                            }
                        }else{
                            findViewById<TextView>(R.id.tv_delete_goods).setTextColor(resources.getColor(R.color.gray_8C8C8C))
                            findViewById<TextView>(R.id.tv_top_goods).setTextColor(resources.getColor(R.color.gray_8C8C8C))
                        }
                    }
                    R.id.tv_selling_point->{
                        showEditDialog(position)
                    }
                }
            }

        })
        adapter
    }
    /**
     * AndroidViewModelFactory.create builds a fresh instance; because of the lazy delegate, this
     * activity object keeps using that one instance.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LiveProductsGoodsListViewModel::class.java)
    }
    /**
     * Chooses which path every action uses: direct view-model requests when true, EventBus
     * messages when false.
     */
    internal var isNotLive = false

    /**
     * The position is captured when the dialog opens, and the same index is read from the adapter
     * list again when the user confirms.
     */
    internal fun showEditDialog(position: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_anchor_set_selling_point, null)
        //当前商品短标题
        val title = mAdapter.list[position].detail?.short_title
        // Hides both the short-title label and its copy button when the row has no short title, so
        // there is nothing to copy into the input.
        if (title.isNullOrEmpty()){
            view.findViewById<TextView>(R.id.tv_goods_small_title).visibility = View.INVISIBLE
            view.findViewById<TextView>(R.id.tv_set_small_title).visibility = View.INVISIBLE
        }else{
            view.findViewById<TextView>(R.id.tv_goods_small_title).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_set_small_title).visibility = View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_goods_small_title).text = "商品短标题:" + if (title.isNullOrEmpty()) "" else title
        BaseDialog.getInstance()
            ?.isCancelable(true) // 设置点击对话框外部是否能够取消
            ?.setWindow(1.0,1.0)
            ?.setLayoutView(view) // 设置整个布局
            ?.setOnCancelClickListener(view.findViewById<TextView>(R.id.tv_cancel))
            ?.setOnClickListener(view.findViewById<Button>(R.id.btn_sure), object : BaseDialog.OnClickListener {
                override fun onClick(v: View?, dialog: Dialog?) {
                    dialog?.dismiss()
                    // The edited text is read from et_content at confirm time; in the event path
                    // it travels as "sell", together with the goods id and type as strings.
                    if (isNotLive){
                        viewModel.editSellingPoint(mAdapter.list[position].goods_id.toString(),view.findViewById<EditText>(R.id.et_content).text.toString(),this@LiveProductsGoodsListActivity,mAdapter.list[position].goods_type)
                    }else{
                        val msg = MassageEvent<Any>()
                        msg.msg = msg.ANCHOR_SELLING_POINT_GOODS
                        val bundle = Bundle()
                        bundle.putString("id", mAdapter.list[position].goods_id.toString())
                        bundle.putString("goodsType", mAdapter.list[position].goods_type.toString())
                        bundle.putString("sell", view.findViewById<EditText>(R.id.et_content).text.toString())
                        msg.data = bundle
                        EventBus.getDefault().post(msg)
                    }
                }
            })
            ?.setOnClickListener(view.findViewById<TextView>(R.id.tv_set_small_title), object : BaseDialog.OnClickListener {
                override fun onClick(v: View?, dialog: Dialog?) {
                    view.findViewById<EditText>(R.id.et_content).setText(title)
                }
            })
            ?.showBottom()
    }

    /**
     * Reads the flag from the start bundle with a default of false, so a missing extra selects the
     * event-bus path.
     */
    override fun parseInt(bundle: Bundle?) {
        isNotLive = bundle?.getBoolean("isNotLive",false)?:false
    }
    override fun initView() {
        BarHeightUtil.set.invoke(findViewById(R.id.view_top_bar))
        // The animated streaming icon is shown only in the live case and is removed from layout
        // otherwise.
        if (!isNotLive){
            findViewById<GifView>(R.id.gf_living).setGifImage(R.mipmap.nav_icon_streaming)
            findViewById<GifView>(R.id.gf_living).startGifView()
            findViewById<GifView>(R.id.gf_living).visibility = View.VISIBLE
        }else{
            findViewById<GifView>(R.id.gf_living).visibility = View.GONE
        }
        RecycleViewManager.recycleVerticalLayout.invoke(findViewById(R.id.rc_goods), mAdapter)
            findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener{
                override fun onRefresh(it: RefreshLayout) {
                    // true on pull-to-refresh and false on load-more, each time with the same room
                    // id and mode flag.
                    viewModel.start.invoke(true,roomId,isNotLive)
                }
            }).setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener{
                override fun onLoadMore(it: RefreshLayout) {
                    viewModel.start.invoke(false,roomId,isNotLive)
                }
            })

        // Runs for every republish of allLiveData, including local edits. A null value still
        // closes the refresh header or footer and refreshes the empty view and counts.
        viewModel.allLiveData.observe(this, object : Observer<List<LivingGoodsBean>?>{
            override fun onChanged(t: List<LivingGoodsBean>?) {
                if (t!=null){
                    mAdapter.addList(t)
                }
                findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
                findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(NotDataView.DataEnum.NOT_ADD_GOODS,mAdapter.list,findViewById(R.id.rc_goods))
                // The count in the title comes from the adapter, so it matches what the list shows
                // after addList.
                findViewById<TextView>(R.id.tv_title_bar).text = "直播商品(${mAdapter.size()})"
                updateUi()
            }
        })
        // Status strings from the direct (isNotLive) requests; only "top" and "failure" are
        // handled, and any other value is ignored.
        viewModel.notLivingAddGoodsData.observe(this, object : Observer<String?>{
            override fun onChanged(t: String?) {
                if (t!=null){
                    when(t){
                        "top"->{
                            // Stamps top_time on each selected id, then sorts allList by
                            // LivingGoodsBean's Comparable ordering so the stamped goods move to
                            // their sorted place.
                            val split = selectIds.split(",")
                            for (id in split) {
                                for (bean in viewModel.allList) {
                                    if (id==bean.goods_id.toString()){
                                        bean.top_time=System.currentTimeMillis()
                                    }
                                }
                            }
                            viewModel.allList.sort()
                            viewModel.allLiveData.value = viewModel.allList
                        }
                        "failure"->{
                            val split = selectIds.split(",")
                            for (id in split) {
                                // Uses an explicit iterator so removing items during the pass does
                                // not throw ConcurrentModificationException.
                                val iterator = viewModel.allList.iterator()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (id==next.goods_id.toString()){
                                        iterator.remove()
                                    }
                                }
                            }
                            // Clears the selection so delete and pin refuse to act until the user
                            // selects again.
                            selectIds=""
                            viewModel.allLiveData.value = viewModel.allList
                            updateUi()
                        }
                    }
                }
            }
        })
        viewModel.notLivingSellData.observe(this, object :Observer<Map<String, String>?>{
            override fun onChanged(t: Map<String, String>?) {
                if (t!=null){
                    val id = t["id"]
                    val content = t["content"]
                    // Sets the content on the matching goods and blanks it on all others, so at
                    // most one item keeps selling-point text. Example: with id "7", goods 7 gets
                    // the text and goods 9 gets "".
                    for (bean in viewModel.allList) {
                        bean.content=if (bean.goods_id.toString()==id) content else ""
                    }
                }
                viewModel.allLiveData.value = viewModel.allList

            }
        })
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_live_goods).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete_goods).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_top_goods).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back->{
                finish()
            }
            // Passes the room id and mode flag on, so the add screen works on the same room in the
            // same mode.
            R.id.tv_add_live_goods->{
                val bundle = Bundle()
                bundle.putString("roomId",roomId)
                bundle.putBoolean("isNotLive",isNotLive)
                startActivity(AnchorAddGoodsActivity::class.java,bundle)
            }
            R.id.tv_delete_goods->{
                // An empty selection only shows a toast and never opens the confirmation dialog.
                if (selectIds.isEmpty()){
                    MyToast.show(this,"请选择要删除的商品")
                    return
                }
                showDeleteDialog()
            }
            // Checks in order: nothing selected, more than one id, then row 0 already selected.
            // Example: with "4" selected and row 0 being goods 4, the "already pinned" toast
            // shows.
            R.id.tv_top_goods->{
                if (selectIds.isEmpty()){
                    MyToast.show(this,"请选择要置顶的商品")
                    return
                }


                if (selectIds.contains(",")){
                    MyToast.show(this,"很抱歉，暂时不支持多商品置顶")
                    return
                }
                if(mAdapter.list.isNotEmpty()){
                    if (mAdapter.list[0].select){
                        MyToast.show(this,"很抱歉，此商品已置顶")
                        return
                    }
                }

                // In the direct path the result arrives as "top" on notLivingAddGoodsData;
                // otherwise it arrives as ANCHOR_TOP_GOODS_SUCCESS on the bus.
                if (isNotLive){
                    viewModel.topGoods(selectIds,shopType,this@LiveProductsGoodsListActivity)
                }else{
                    val msg = MassageEvent<Any>()
                    val bundle = Bundle()
                    bundle.putString("id",selectIds)
                    bundle.putString("goodsType",shopType)
                    msg.data = bundle
                    msg.msg = msg.ANCHOR_TOP_GOODS
                    EventBus.getDefault().post(msg)
                }

            }
        }
    }

    /**
     * Confirming sends the whole comma-joined selection and its type, either straight to
     * deleteGoods or as an ANCHOR_DELETE_GOODS message.
     */
    private fun showDeleteDialog() {
        val dialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_goods_anchor, null)
        val view = dialogContentView.findViewById<TextView>(R.id.tv_dialog_title)
        view.text = "确认删除该商品?"
        BaseDialog.getInstance()
            ?.isCancelable(true) // 设置点击对话框外部是否能够取消
            ?.setWindow(0.7,0.4)
            ?.setLayoutView(dialogContentView) // 设置整个布局
            ?.setOnSureClickListener(dialogContentView.findViewById<TextView>(R.id.tv_sure), object : BaseDialog.OnSureClickListener {
                override fun onClick(dialog: Dialog?) {
                    dialog?.dismiss()

                    if (isNotLive){
                        viewModel.deleteGoods(selectIds,shopType,this@LiveProductsGoodsListActivity)
                    }else{
                        val msg = MassageEvent<Any>()
                        val bundle = Bundle()
                        bundle.putString("id", selectIds)
                        bundle.putString("goodsType", shopType)
                        Log.d("shop_type===",shopType)
                        msg.data = bundle
                        msg.msg = msg.ANCHOR_DELETE_GOODS
                        EventBus.getDefault().post(msg)
                    }
                }
            })
            ?.setOnCancelClickListener(dialogContentView.findViewById<TextView>(R.id.tv_cancel))
            ?.showCenter()
    }


    /**
     * Delivered on the main thread, so it can assign LiveData values directly and touch views.
     * Each branch edits allList and republishes it, except the reload branch, which calls start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorGoodsStatsEvent(msg: MassageEvent<Any>) {
        if (msg.msg == msg.ANCHOR_ADD_GOODS_SUCCESS) {
            //添加商品成功
            val localLiveGoodBean = GsonUtils.fromJson(msg.data.toString(),LivingGoodsBean::class.java)
            if (localLiveGoodBean!=null){
                viewModel.allList.add(localLiveGoodBean)
                viewModel.allLiveData.value = viewModel.allList
            }

        }else if (msg.msg == msg.ANCHOR_DELETE_GOODS_SUCCESS){
            //删除商品成功
            val goodJson = msg.data.toString()
            val gsonUtil = com.elnotor.banyou.utils.GsonUtils.getInsatance()
            // The payload is a JSON array of goods; every item in allList whose goods_id appears
            // in it is removed.
            val deleteList = gsonUtil.jsonToList(goodJson, LivingGoodsBean::class.java)
            if (deleteList!=null&&deleteList.isNotEmpty()){
                //从列表中移除已删除的商品
                val iterator = viewModel.allList.iterator()
                while (iterator.hasNext()){
                    val next = iterator.next()
                    for (deleteBean in deleteList){
                        if (deleteBean.goods_id==next.goods_id){
                            iterator.remove()
                        }
                    }
                }
            }
            // The selection is cleared and the list republished even when the parsed list is null
            // or empty.
            selectIds=""
            viewModel.allLiveData.value = viewModel.allList
            updateUi()
        }else if (msg.msg == msg.ANCHOR_TOP_GOODS_SUCCESS){
            //置顶成功
            val topGoodJson = msg.data.toString()
            val gsonUtil = com.elnotor.banyou.utils.GsonUtils.getInsatance()
            val topGoodList = gsonUtil.jsonToList(topGoodJson, LivingGoodsBean::class.java)
            if (topGoodList != null && topGoodList.isNotEmpty()) {
                // Only the first returned goods id is stamped; allList is sorted and republished
                // even if nothing matched.
                val id = topGoodList[0].goods_id
                for (bean in viewModel.allList) {
                    if (bean.goods_id==id){
                        bean.top_time=System.currentTimeMillis()
                    }
                }
            }
            viewModel.allList.sort()
            viewModel.allLiveData.value = viewModel.allList
        }else if(msg.msg == msg.ANCHOR_SELLING_POINT_GOODS_SUCCESS){
            //设置卖点 成功回调
            val bundle = msg.data as Bundle
            val id = bundle.getString("id")
            val content = bundle.getString("content")
            for (bean in viewModel.allList) {
                bean.content=if (bean.goods_id.toString()==id) content else ""
            }

            viewModel.allLiveData.value = viewModel.allList

        }else if(msg.msg==msg.ANCHOR_ADD_GOODS){
            // Reloads from the first page instead of inserting the goods locally.
            viewModel.start.invoke(true,roomId,isNotLive)
        }
    }

    /**
     * Reloads the first page every time the screen returns to the front, for example after the
     * add-goods screen closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.start.invoke(true,roomId,isNotLive)
    }

    /**
     * Colours delete and pin the same way from itemHaveSelect, so unlike the select callback it
     * does not gray pin for a multi-item selection.
     */
    private fun updateUi(){
        var haveSelect = viewModel.itemHaveSelect.invoke()
        findViewById<TextView>(R.id.tv_delete_goods).setTextColor(resources.getColor( if (haveSelect)R.color.red_F92C56 else R.color.gray_8C8C8C))
        findViewById<TextView>(R.id.tv_top_goods).setTextColor(resources.getColor( if (haveSelect)R.color.red_F92C56 else R.color.gray_8C8C8C))
    }
    override fun getInflaterLayout(): Int {
        return R.layout.activity_live_products_list
    }

    override fun isResetStatsBarColor(): Boolean {
        return true

    }
}
