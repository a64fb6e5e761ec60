/*
 * Lets the user pick one goods item to attach to a short video and returns it to the caller as
 * JSON. A paged list is loaded through the shared view model: onResume and pull-to-refresh reload
 * from the first page, load-more asks for the next one, and each emitted batch is appended to the
 * adapter. Tapping an item's add button either opens a manual edit screen, when the item has no
 * short title, or makes it the only selection and closes. Every exit goes through finish, which
 * puts goodsBean into result code 220.
 */
package com.elnotor.banyou.ui.live.activity

import android.content.Intent
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.ShortVideoAddGoodsAdapter
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.ui.live.viewmodel.GoodsShopWindowManagementViewModel
import com.elnotor.banyou.ui.other.activity.AddGoodsSearchActivity
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.bx.shopMall.activity.activity_l.AddGoodsActivity
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 添加商品
 */
class ShortVideoAddGoodsActivity : BaseActivity(),View.OnClickListener {


    /**
     * The item handed back to the caller; when it is still null, finish sends its serialized form
     * anyway.
     */
    private var goodsBean: GoodsShopWindowItemBean? = null
    /**
     * Read from the "id" extra in parseInt, copied into the view model when it is first created,
     * and passed on to the search screen.
     */
    var goodsID  = ""

    private val mAdapter by lazy {
        ShortVideoAddGoodsAdapter().apply {
            setOnItemClickListener(object :BaseAdapter.OnClickListener(){
                override fun onClick(position: Int, id: Int) {
                    when(id){
                        R.id.img_add ->{
                            //检测 或修改
                            if(!isSureClick()) return

                            // Items without a short title have not passed the goods check, so the
                            // user is sent to edit them instead of selecting, and the screen stays
                            // open.
                            if(list[position]?.short_title.isNullOrEmpty()){
                                MyToast.show(this@ShortVideoAddGoodsActivity, "检查商品中")
                                //商品未检测通过
                                Bundle().apply {
                                    putString("id", list[position]?.goods_id)
                                    // shop_type "Z" maps to goodsType "1"; any other value, null
                                    // included, maps to "0".
                                    putString("goodsType", if(list[position]?.shop_type=="Z") {"1"} else {"0"})
                                    startActivity(ManualEditLiveGoodsActivity::class.java, this)
                                }
                            }else{
                                goodsID  = ""
                                // The view model returns the item at this position as the sole
                                // selected one, and finish then serializes it.
                                goodsBean = viewModel.itemOnlyOneSelect(position)
                                finish()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Built lazily, so goodsId is copied from goodsID only on first access; goodsID must already
     * be set by then, because later changes are not copied.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(GoodsShopWindowManagementViewModel::class.java).also {
            it.goodsId = goodsID
        }
    }


    override fun getInflaterLayout(): Int {
        return R.layout.activity_short_video_add_goods
    }


    override fun parseInt(bundle: Bundle?) {
        goodsID = bundle?.getString("id")?:""
    }


    override fun initView() {


        RecycleViewManager.recycleVerticalLayout(findViewById<RecyclerView>(R.id.rc_list), mAdapter)

        findViewById<SmartRefreshLayout>(R.id.sl_layout).run {
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    viewModel.start(true)
                }
            }).setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    viewModel.start(false)
                }

            })
        }

        // A null batch skips the append but still updates the empty-data view and stops the
        // refresh or load-more animation.
        viewModel.goodsLiveDataItem.observe(this, {
            if (it != null) {
                //成功
                mAdapter.addList(it)
            }
            findViewById<NotDataView>(R.id.view_not_data).refreshLayout(NotDataView.DataEnum.NOT_ADD_GOODS, mAdapter.list, findViewById<RecyclerView>(R.id.rc_list))
            findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })

        // Keeps goodsBean in step with the view model's selection, so finish returns whatever it
        // last emitted.
        viewModel.goodsSelectData.observe(this, {
            goodsBean = it
        })

    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.ll_goods_shop_window).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_link_add).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_goods_shop_window -> {
                Bundle().apply {
                    putString("id",goodsID)
                    // Request code 1044 is the one onActivityResult matches.
                    startActivity(AddGoodsSearchActivity::class.java,this,1044)
                }
            }
            R.id.ll_link_add -> {
                startActivity(AddGoodsActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the screen comes back to the foreground, including
        // after the edit screen closes.
        viewModel.start(true)
    }



    override fun onBackPressed() {
        // Routed through finish so that leaving with back also sends the result.
        finish()
    }

    override fun finish() {
        val json = GsonUtils.getInsatance().beanToJson(goodsBean)
        // The same code 220 is what onActivityResult expects from the search screen.
        setResult(220,Intent().putExtra("json",json))
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode==1044&&resultCode==220){
            val json = data?.getStringExtra("json")
            // A missing or empty json keeps the earlier goodsBean, and the screen still closes.
            if(!json.isNullOrEmpty()){
                goodsBean = GsonUtils.getInsatance().jsonTobean(json,GoodsShopWindowItemBean::class.java)
            }
            finish()
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }
}
