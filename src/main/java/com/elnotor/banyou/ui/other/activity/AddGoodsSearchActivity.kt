/*
 * Lets the user search goods by keyword, shows the results in a refreshable, pageable list, and
 * hands the chosen item back to the caller as JSON. parseInt stores the incoming "id" in goodsID.
 * The lazily built view model copies goodsID when it is first used, so goodsID has to be set
 * before that first use. Refresh, load-more, onResume and the two search triggers all call
 * viewModel.start. The goodsLiveDataItem observer feeds the adapter and updates the empty view. A
 * pick stores goodsBean, which finish serializes into the result.
 */
package com.elnotor.banyou.ui.other.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.activity.ManualEditLiveGoodsActivity
import com.elnotor.banyou.ui.live.adapter.ShortVideoAddGoodsAdapter
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.ui.live.viewmodel.GoodsShopWindowManagementViewModel
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 根据关键词搜索商品
 *
 */
class AddGoodsSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Item clicks only react to R.id.img_add, and return early when isSureClick() is false.
     */
    private val mAdapter by lazy {
        ShortVideoAddGoodsAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, id: Int) {
                    when (id) {
                        (R.id.img_add) -> {
                            if (!isSureClick()) {
                                return
                            }
                            // A missing short_title sends the user to ManualEditLiveGoodsActivity
                            // with the goods id instead of selecting the item. In that case
                            // goodsBean is left unchanged.
                            if ((list[position] as GoodsShopWindowItemBean?)?.short_title.isNullOrEmpty()) {
                                MyToast.show(this@AddGoodsSearchActivity, "检查商品中")
                                val bundle = Bundle()
                                bundle.putString("id", (list[position] as GoodsShopWindowItemBean?)?.goods_id)
                                // goodsType is "1" only when shop_type equals "Z". For example,
                                // shop_type "Z" gives "1", while any other value or null gives
                                // "0".
                                bundle.putString("goodsType", if ((list[position] as GoodsShopWindowItemBean?)?.shop_type == "Z") "1" else "0")
                                startActivity(ManualEditLiveGoodsActivity::class.java, bundle)
                                return
                            }
                            // Only the activity's field is cleared here. The view model's goodsId
                            // keeps the value it was given when it was created. itemOnlyOneSelect
                            // is a function property, and its return value becomes the bean sent
                            // back on finish.
                            goodsID = ""
                            goodsBean = viewModel.itemOnlyOneSelect.invoke(position)
                        }
                    }
                }
            })
        }
    }

    /**
     * Built through AndroidViewModelFactory, so it is created once per activity instance on first
     * access. It receives the goodsID value current at that moment.
     */
    internal val viewModel by lazy {
        val model = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(GoodsShopWindowManagementViewModel::class.java)
        model.goodsId = goodsID
        model
    }

    var goodsID = ""
    var goodsBean: GoodsShopWindowItemBean? = null

    override fun getInflaterLayout() = R.layout.activity_add_goods_search
    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun parseInt(bundle: Bundle?) {
        // A missing bundle or missing "id" leaves goodsID as the empty string.
        goodsID = bundle?.getString("id") ?: ""
    }

    override fun initView() {
        BarHeightUtil.set(findViewById<View>(R.id.view_top_bar))
        RecycleViewManager.recycleVerticalLayout(findViewById<RecyclerView>(R.id.rc_list), mAdapter)
        // Pull-to-refresh calls start(true) and load-more calls start(false), both without a
        // keyword.
        findViewById<SmartRefreshLayout>(R.id.sl_layout)
                .setOnRefreshListener { viewModel.start(true) }
                .setOnLoadMoreListener { viewModel.start(false) }

        viewModel.apply {
            goodsLiveDataItem.observe(this@AddGoodsSearchActivity, Observer {
                // A null emission skips the adapter update but still falls through to the
                // empty-view refresh and the header/footer close. This way the refresh spinner
                // stops either way.
                if (it != null) {
                    mAdapter.addList(it)
                }
                // Chooses between the empty placeholder and the list based on the adapter's
                // current list after the update.
                findViewById<NotDataView>(R.id.view_not_data).refreshLayout(NotDataView.DataEnum.NOT_ADD_GOODS, mAdapter.list, findViewById<RecyclerView>(R.id.rc_list))
                findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
            })
        }
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }


    override fun initListener() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The search label turns gray while the field is empty and red once it holds text.
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(if (p0.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.red))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    viewModel.start(true, findViewById<EditText>(R.id.et_search).text.toString().trim())
                }
                // Returning true for every action consumes it, but only IME_ACTION_SEARCH starts a
                // search with the trimmed keyword.
                return true
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            (R.id.tv_search) -> {
                viewModel.start(true, findViewById<EditText>(R.id.et_search).text.toString().trim())
            }
            (R.id.img_back) -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, with no keyword passed.
        viewModel.start(true)
    }

    /**
     * Routes back presses through finish so the result below is always set.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        // Result code 220 carries goodsBean as a JSON string under "json". Both the back button
        // and img_back lead here.
        setResult(220, Intent().putExtra("json", GsonUtils.getInsatance().beanToJson(goodsBean)))
        super.finish()
    }
}
