/*
 * Shows a paged goods list where the user ticks items and then adds the ticked set to the
 * shop-window category given by sortId. The view model loads pages into goodsLiveDataItem and
 * turns each tick into the selection string kept in selectIds. The title bar's right button sends
 * that string with sortId. Tapping a row's refresh icon opens the manual edit screen and remembers
 * the row in clickPosition, so onActivityResult can patch that row. A 602 result from the view
 * model clears the list and shows the no-network state.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.GoodsShopWindowManagementAdapter
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.viewmodel.GoodsShopWindowManagementViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.elnotor.banyou.view.new_view.TitleBar
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 *    desc : 橱窗添加商品
 */
class ShopWindowAddGoodsActivity : BaseActivity() {

    private val mAdapter by lazy {
        GoodsShopWindowManagementAdapter().apply {
            isTopVisible = false
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, id: Int) {
                    when(id){
                        R.id.img_select->{
                            // itemSelect returns the whole current selection, not just the toggled
                            // item. The right title turns red once that selection is non-empty and
                            // gray when it is empty.
                            selectIds =  viewModel.itemSelect.invoke(position)
                            findViewById<TitleBar>(R.id.tb_bar).findViewById<TextView>(R.id.tv_right_title).setTextColor(resources.getColor(if (selectIds.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
                        }
                        R.id.img_refresh->{
                            if(!isSureClick())return
                            val bundle = Bundle().apply {
                                // Stored before launch so onActivityResult knows which row the
                                // editor's result belongs to.
                                clickPosition = position
                                putString("id", list[position].goods_id)
                                // Goods with shop_type "Z" are passed as goodsType "1", and every
                                // other type as "0".
                                putString("goodsType", if(list[position].shop_type == "Z") "1" else "0")
                            }
                            // Request code 122 must match the check in onActivityResult, or the
                            // edited row is never refreshed.
                            startActivity(ManualEditLiveGoodsActivity::class.java,bundle,122)
                        }
                    }
                }
            })
        }
    }
    /**
     * A value of -1 means no edit is pending.
     */
    var clickPosition: Int = -1
    var selectIds : String = ""
    /**
     * The category that the selected goods are added to. It is 0 when the launching bundle has no
     * "sortId".
     */
    private var sortId : Int = 0

    /**
     * Created straight from the factory rather than through a ViewModelStore, so each activity
     * instance gets its own view model.
     */
    private val viewModel : GoodsShopWindowManagementViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(GoodsShopWindowManagementViewModel::class.java)

    }
    override fun getInflaterLayout(): Int =R.layout.activity_shop_window_add_goods
    override fun parseInt(bundle: Bundle?) {
        sortId = bundle?.getInt("sortId",0)?:0
    }
    override fun initView() {
        RecycleViewManager.recycleVerticalLayout.invoke(findViewById(R.id.rc_goods), mAdapter)
        // Pull-to-refresh passes true to reload, and load-more passes false to fetch the next
        // page.
        findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnRefreshListener {
            viewModel.start(true)
        }.setOnLoadMoreListener {
            viewModel.start(false)
        }
        viewModel.start(true)
        viewModel.goodsLiveDataItem.observe(this, Observer {
            it?.let {list->
                mAdapter.addList(list)
                findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(NotDataView.DataEnum.NOT_ADD_GOODS,list,findViewById(
                    R.id.rc_goods))
            }
            // Runs on every emission, null included, so the refresh header or load footer always
            // stops spinning.
            findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })
    }
    override fun initListener() {
        findViewById<TitleBar>(R.id.tb_bar).setClickListener(object :TitleBarClickListener(){
            override fun rightClick(view: TextView) {
                // An empty selection string means nothing is ticked.
                if(selectIds.isEmpty()){
                    MyToast.show(this@ShopWindowAddGoodsActivity,"请选择商品")
                    return
                }
                viewModel.addGoodsToSort(selectIds,sortId,this@ShopWindowAddGoodsActivity)
            }
        })
        findViewById<NotDataView>(R.id.view_not_data).clickListener = object: NotDataView.OnNotDataClickListener{
            override fun click() {
                // Retrying from the empty view reuses the refresh listener through autoRefresh.
                findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh()
            }
        }
        viewModel.viewModelResult = object : BaseViewModel.OnViewModelResult {
            override fun result(message: Any) {
                // message is an Any, so only an Int equal to 602 matches. Other results are
                // ignored here.
                if (message == 602) {
                    mAdapter.clear()
                    findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(NotDataView.DataEnum.NOT_NET_WORK,mAdapter.list,findViewById(R.id.rc_goods))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 122 && resultCode == 122){
            // The bounds check covers a list that shrank, for example after a refresh, while the
            // editor was open.
            if(clickPosition != -1 && clickPosition < viewModel.allList.size){
                // The image is replaced only when the editor reports imageEdit, but the row is
                // marked updated either way.
                if(data?.getBooleanExtra("imageEdit", false)==true){
                    viewModel.allList[clickPosition].img = data?.getStringExtra("main_img")
                }
                viewModel.allList[clickPosition].isUpdated = true
                mAdapter.notifyPositionItemChanged(clickPosition)
                // Reset so that a later result cannot patch a stale row.
                clickPosition = -1
            }
        }
    }
    override fun isResetStatsBarColor(): Boolean = true


}
