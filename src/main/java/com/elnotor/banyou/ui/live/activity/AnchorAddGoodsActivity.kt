/*
 * Lets an anchor page through and search a goods list, and tap a row to add that item to the room
 * or remove it. Outside a live broadcast (isNotLive true) the tap calls the view model directly,
 * and the row is re-marked when notLivingAddGoodsData emits. During a broadcast the tap is posted
 * as an EventBus message instead, and the row is re-marked when a success message arrives. Every
 * reload goes through viewModel.start with the current roomId, keyWord and isNotLive, and each
 * list emission updates the adapter, the empty view and the count badge.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.live.adapter.AnchorAddGoodsAdapter
import com.elnotor.banyou.ui.live.viewmodel.AnchorAddGoodsViewModel
import com.elnotor.banyou.utils.PropertyAnimationUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.elnotor.banyou.view.new_view.TitleBar
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.bx.shopMall.activity.activity_l.AddGoodsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.star.baselibrary.interf.IEventBus
import com.garderio.baseandroid.base.BaseAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorAddGoodsActivity : BaseActivity(), IEventBus {
    /**
     * Current search text, passed to every start call so that refresh and load more stay filtered.
     */
    private var keyWord = ""
    /**
     * Set from the launch bundle in parseInt, where a missing key gives false; false sends row
     * taps through EventBus rather than the view model.
     */
    private var isNotLive = false
    /**
     * Empty string when the intent has no "roomId" extra.
     */
    internal val roomId : String by lazy {
        intent?.getStringExtra("roomId")?:""
    }
    /**
     * Index of the most recent tapped row, -1 before any tap. Results arrive later and itemSelect
     * reads this value, so it always refers to the latest tap.
     */
    private var clickPosition = -1
    private val mAdapter  by lazy {
        AnchorAddGoodsAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, id: Int) {
                    when (id) {
                        R.id.img_explain -> {
                            clickPosition = position
                            if(isNotLive){
                                // is_add == 1 means the item is already added, so the tap removes
                                // it; any other value adds it.
                                if (list[position].is_add == 1) {
                                    viewModel.deleteGoods(list[position].goods_id.toString(),this@AnchorAddGoodsActivity,list[position].shop_type == "Z")
                                }else{
                                    // A null site_id is sent as "0".
                                    viewModel.addGoods(list[position].goods_id.toString(),this@AnchorAddGoodsActivity,list[position].shop_type == "Z",list[position].site_id?:"0")
                                }
                            } else {
                                // While live, adding or removing is handed to the live room through EventBus
                                if (list[position].is_add == 1) {
                                    // The bundle key "id" holds a String here, while the add
                                    // message below stores an Int, so a receiver must use the
                                    // matching getter.
                                    MassageEvent<Any>().apply {
                                        data = Bundle().apply {
                                            putString("id", list[position].goods_id.toString())
                                            // goodsType is "1" for shop_type "Z" and "0" for
                                            // anything else; for example, "Z" gives "1".
                                            putString("goodsType", if (list[position].shop_type == "Z") "1" else "0")
                                        }
                                        msg = ANCHOR_DELETE_GOODS
                                        EventBus.getDefault().post(this)
                                    }

                                } else {
                                    MassageEvent<Any>().apply {
                                        data = Bundle().apply {
                                            putInt("id", list[position].goods_id)
                                            putString("goodsType", if (list[position].shop_type == "Z") "1" else "0")
                                            putString("SITE_ID",list[position].site_id)
                                        }
                                        msg = ANCHOR_ADD_GOODS
                                        EventBus.getDefault().post(this)
                                    }
                                }
                            }
                        }
                        else -> {}

                    }
                }
            })
        }
    }

    private fun getSmartRefreshLayout() : SmartRefreshLayout = findViewById(R.id.sl_layout)


    private  fun getAddNumberTex():TextView? = findViewById(R.id.tv_add_number)

    private fun getNotDataView() : NotDataView = findViewById(R.id.view_not_data)

    internal val viewModel: AnchorAddGoodsViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AnchorAddGoodsViewModel::class.java)
    }

    override fun parseInt(intent: Bundle?) {
        isNotLive = intent?.getBoolean("isNotLive",false)?:false
    }

    override fun initView() {
        RecycleViewManager.recycleVerticalLayout.invoke(findViewById<RecyclerView>(R.id.rc_goods),mAdapter)
        getSmartRefreshLayout().
        setOnRefreshListener {
             // Refresh passes true to reload the first page, and load more passes false to fetch
             // the next one.
             viewModel.start.invoke(true,roomId,keyWord,isNotLive)
        }.setOnLoadMoreListener {
            viewModel.start.invoke(false,roomId,keyWord,isNotLive)
        }
        // Initial load, started before the observers below are attached.
        viewModel.start.invoke(true,roomId,keyWord,isNotLive)
        viewModel.allLiveData.observe(this,{
            // A null emission leaves the adapter untouched, but the empty view, the refresh footer
            // and the badge still update.
            it?.let {   mAdapter.addList(it) }
            getNotDataView().refreshLayout.invoke(NotDataView.DataEnum.NOT_ADD_GOODS,mAdapter.list,findViewById<RecyclerView>(R.id.rc_goods))
            getSmartRefreshLayout().closeHeaderOrFooter()
            viewModel.getAddNumber.invoke().toInt().apply {
                // The badge caps large counts: 101 shows "99...", while 100 itself shows "100".
                getAddNumberTex()?.text = if(this > 100)"99..." else "$this"
            }
        })
        viewModel.notLivingAddGoodsData.observe(this,{
            // Re-marks the stored row after a direct add or delete made outside a broadcast.
            viewModel.itemSelect.invoke(clickPosition)
        })
        PropertyAnimationUtils.floatAnim(findViewById(R.id.img_bubble),100)
        // The floating bubble is hidden after 5 seconds.
        Handler().postDelayed(Runnable{
            findViewById<ImageView>(R.id.img_bubble).visibility = View.GONE
        }, 5 * 1000L)

    }

    override fun initListener() {
        getNotDataView().clickListener = object : NotDataView.OnNotDataClickListener{
            override fun click() {
                viewModel.start.invoke(true,roomId,keyWord,isNotLive)
            }
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each keystroke reloads the first page with the new text.
                keyWord = s?.toString()?:""
                viewModel.start.invoke(true,roomId,keyWord,isNotLive)
                findViewById<ImageView>(R.id.img_close).visibility = if(s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Auto load more is enabled only while a filter is typed.
                getSmartRefreshLayout().setEnableAutoLoadMore(!s.isNullOrEmpty())
            }

        })
        findViewById<TitleBar>(R.id.tb_bar).setClickListener(object : TitleBarClickListener(){
            override fun rightClick(view: TextView) {
                startActivity(AddGoodsActivity::class.java)
            }

        })
        findViewById<ConstraintLayout>(R.id.cl_shop_number).setOnClickListener {
            val bundle = Bundle().apply{
                putString("roomId",roomId)
                putBoolean("isNotLive",isNotLive)
            }
            // During a broadcast this screen closes after opening the list; outside one it stays
            // on the back stack.
            startActivity(LiveProductsGoodsListActivity::class.java,bundle)
            if(!isNotLive){
                finish()
            }
        }
        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            // Clearing the text fires afterTextChanged, which reloads the unfiltered list and
            // hides this close icon.
            findViewById<EditText>(R.id.et_search).setText("")
        }
    }


    override fun getInflaterLayout(): Int = R.layout.activity_anchor_add_goods

    override fun isResetStatsBarColor(): Boolean = true

    /**
     * Runs on the main thread. An add or delete success message re-marks the row at clickPosition,
     * and ANCHOR_ADD_GOODS reloads the first page. The badge is refreshed after any message,
     * including messages that match no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorAddGoodsSuccessEvent(event: MassageEvent<Any>) {
        event.msg.let {
            when(it){
                event.ANCHOR_ADD_GOODS_SUCCESS ->{
                    viewModel.itemSelect.invoke(clickPosition)
                }
                event.ANCHOR_DELETE_GOODS_SUCCESS ->{
                    viewModel.itemSelect.invoke(clickPosition)
                }
                event.ANCHOR_ADD_GOODS ->{
                    viewModel.start.invoke(true,roomId,keyWord,isNotLive)
                }
                else -> {}
            }
            viewModel.getAddNumber.invoke().toInt().apply {
                getAddNumberTex()?.text = if(this > 100)"99..." else "$this"
            }
        }
    }


}
