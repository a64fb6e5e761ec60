/*
 * Shows a product search screen for one shop. It hosts a single LiveStoreManageFragment in search
 * mode inside a pager. Before asking that fragment to refresh, it writes the typed keyword and a
 * chosen sort order into the fragment's view model. The shop id comes from the launch bundle, or
 * from the application instance when that gives 0. Three tab TextViews pick newest, hot or price
 * order, and repeated taps on the price tab switch between ascending and descending through
 * priceLift.
 */
package com.elnotor.banyou.ui.live.activity

import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.fragment.LiveStoreManageFragment
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.view.XViewPage
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil

import java.util.LinkedList

class LiveDeliverySearchActivity : BaseActivity(), View.OnClickListener {

    private var shopId = 0
    override fun parseInt(bundle: Bundle?) {
        // A missing bundle or key yields 0, which initView treats as no shop id supplied.
        shopId = bundle?.getInt("shopId", 0)?:0
    }

    /**
     * When false, the next price-tab tap sorts ascending. It flips after each price tap and goes
     * back to false when another tab is chosen.
     */
    private var priceLift = false

    override fun initView() {
        // This must run before dataFragment is first read, because the lazy fragment copies shopId
        // only once, when it is created.
        if (shopId == 0) shopId = MyApplication.getInstance().shopId

        BarHeightUtil.set(findViewById(R.id.view_top_bar))

        mFgList.add(dataFragment)
        mAdapter = ViewPageAdapter(supportFragmentManager, mFgList)
        findViewById<XViewPage>(R.id.vp_view).adapter = mAdapter
        findViewById<XViewPage>(R.id.vp_view).isScroll = true
        findViewById<XViewPage>(R.id.vp_view).offscreenPageLimit = 1

        // The order of these three adds matters: positions 0, 1 and 2 match the index that
        // tabTextStyle and updateFragmentData receive, and position 2 is treated as the price tab.
        mTvList.add(findViewById(R.id.tv_search_news))
        mTvList.add(findViewById(R.id.tv_search_hot))
        mTvList.add(findViewById(R.id.tv_search_price))
    }

    private var mAdapter: ViewPageAdapter? = null

    override fun getInflaterLayout(): Int = R.layout.activity_live_delivery_search

    private val mFgList: MutableList<Fragment> by lazy { LinkedList<Fragment>() }

    /**
     * Built on first access. Its shopId is fixed at that moment, so later changes to the
     * activity's shopId do not reach it.
     */
    internal val dataFragment: LiveStoreManageFragment by lazy {
        LiveStoreManageFragment().apply {
            isSearch = true
            shopId = this@LiveDeliverySearchActivity.shopId
        }
    }

    private val mTvList: MutableList<TextView> by lazy { LinkedList<TextView>() }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search_news).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search_hot).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search_price).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_clear).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The search button turns red and the clear icon shows only while the field holds
                // text.
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(if (s.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
                findViewById<ImageView>(R.id.img_clear).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Emptying the field, by typing or through img_clear, resets the keyword and
                // reloads with false. Non-empty text does not search until the keyboard search
                // action or tv_search fires.
                if (s.isNullOrEmpty()){
                    dataFragment.mViewModel.keyword = ""
                    dataFragment.refresh(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dataFragment.mViewModel.keyword = findViewById<EditText>(R.id.et_search).text.toString()
                dataFragment.refresh(true)
                KeyboardUtil.hideKeyboard(findViewById<EditText>(R.id.et_search))
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.img_clear -> {
                findViewById<EditText>(R.id.et_search).setText("")
            }
            R.id.tv_search_news -> {
                tabTextStyle(0)
            }
            R.id.tv_search_hot -> {
                tabTextStyle(1)
            }
            R.id.tv_search_price -> {
                tabTextStyle(2)
            }
            R.id.tv_search -> {
                // An empty field is ignored here, since the text watcher already reloads the
                // unfiltered list when the field empties.
                if (findViewById<EditText>(R.id.et_search).text.toString().isNotEmpty()){
                    dataFragment.mViewModel.keyword = findViewById<EditText>(R.id.et_search).text.toString()
                    dataFragment.refresh(true)
                    KeyboardUtil.hideKeyboard(findViewById<EditText>(R.id.et_search))
                }
            }
        }
    }

    override fun isResetStatsBarColor(): Boolean = true

    // Highlights the selected sort tab and reloads the list with the matching sort order
    private val tabTextStyle: (Int) -> Unit = {
        mTvList.forEachIndexed { index, textView ->
            textView.setTextColor(resources.getColor(if (index == it) R.color.black28 else R.color.gray_8C8C8C))
            // The selected tab is drawn bold and dark, and the other two revert to gray regular
            // text.
            textView.paint.typeface = if (it == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        if (it == 2) {
            // The arrow shows the direction the current tap applies, read before
            // updateFragmentData flips priceLift. First tap: priceLift is false, so the up icon
            // and price_asc are used and it becomes true. Second tap: down icon and price_desc,
            // and it becomes false.
            mTvList[2].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (!priceLift) R.mipmap.icon_normal_up else R.mipmap.icon_normal_down, 0)
        } else {
            mTvList[2].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_normal_jggd, 0)
        }

        updateFragmentData(it)
    }

    private fun updateFragmentData(index: Int) {
        when (index) {
            0 -> {
                dataFragment.mViewModel.sort = ""
                dataFragment.mViewModel.sortId = ""
                dataFragment.mViewModel.keyword = findViewById<EditText>(R.id.et_search).text.toString()
                // Leaving the price tab resets it, so the next price tap starts ascending again.
                priceLift = false
            }
            1 -> {
                dataFragment.mViewModel.sort = "hot"
                dataFragment.mViewModel.sortId = ""
                dataFragment.mViewModel.keyword = findViewById<EditText>(R.id.et_search).text.toString()
                priceLift = false
            }
            2 -> {
                dataFragment.mViewModel.sort = if (!priceLift) "price_asc" else "price_desc"
                dataFragment.mViewModel.sortId = ""
                dataFragment.mViewModel.keyword = findViewById<EditText>(R.id.et_search).text.toString()
                // The flip comes after sort is chosen, so sort reflects the state from before this
                // tap.
                priceLift = !priceLift
            }
            else -> {
                dataFragment.mViewModel.sortId = ""
                dataFragment.mViewModel.sort = ""
                priceLift = false
            }
        }
        // Each branch refreshes with true, and the current field text is sent along as the
        // keyword.
        dataFragment.refresh(true)
    }
}
