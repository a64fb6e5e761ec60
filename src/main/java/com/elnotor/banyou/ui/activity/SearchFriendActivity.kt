/*
 * Shows a searchable list of users that can be followed, with data coming from
 * FindFriendViewModel. initView sets up the list. It wires pull-down to getSearchUser with true
 * and pull-up to getSearchUser with false, always using the current search text, and then runs a
 * first search. initListener observes two LiveData streams: search results go to the adapter and
 * the empty-state view, and follow results update the is_follow of one row. The keyboard search
 * action starts a refresh, and clearing the text empties the view model's list and publishes it
 * again.
 */
package com.elnotor.banyou.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.adapter.SearchFriendAdapter
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.elnotor.banyou.viewModel.FindFriendViewModel
import com.elnotor.banyou.widget.ClearEditText
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 搜索好友
 */
class SearchFriendActivity : BaseActivity() {

    /**
     * Built lazily on first use, so the click listener already sees viewModel. The row position
     * goes to followUserId with the user id, which can be null if getListT finds no item. That
     * position comes back in the follow result to locate the row.
     */
    private val mAdapter by lazy {
        SearchFriendAdapter().also {
            it.onItemClickListener = object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int) {
                    viewModel.followUserId(position, it.getListT(position)?.user_id)
                }
            }
        }
    }

    /**
     * Calling the factory's create directly builds a fresh instance without a ViewModelStore, so
     * it lives only as long as this activity object.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(FindFriendViewModel::class.java)
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_search_friend
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun initView() {

        BarHeightUtil.set(findViewById(R.id.view_top_index))

        RecycleViewManager.recycleVerticalLayout(findViewById<RecyclerView>(R.id.rc_confession_confession), mAdapter)

        //监听下拉和上拉状态
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            //下拉刷新
            viewModel.getSearchUser(findViewById<ClearEditText>(R.id.et_search).text.toString(), true)
        }.setOnLoadMoreListener {
            //上拉加载更多
            viewModel.getSearchUser(findViewById<ClearEditText>(R.id.et_search).text.toString(), false)
        }

        // The first search uses whatever text the field holds at startup.
        viewModel.getSearchUser(findViewById<ClearEditText>(R.id.et_search).text.toString(), true)
    }

    override fun initListener() {
        viewModel.findFriendLiveData.observe(this, Observer {
            // Null emissions are ignored, so the refresh header or footer is closed only when a
            // list arrives.
            it?.let {
                mAdapter.addList(it)
                findViewById<NotDataView>(R.id.nv_not_data).refreshLayout(
                    NotDataView.DataEnum.NOT_DATA,
                    mAdapter.list,
                    findViewById<RecyclerView>(R.id.rc_confession_confession)
                )
                //关闭刷新
                findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).closeHeaderOrFooter()
            }
        })
        viewModel.userSearchFollowLiveData.observe(this, Observer {
            if (it != null) {
                // 关注回调更新数据
                mAdapter.getListT(it.position)?.is_follow = it.stats.toString()
                // Stores the numeric stats as a string in is_follow, then redraws only that row.
                mAdapter.notifyPositionItemChanged(it.position)
            }
        })

        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // autoRefresh fires the refresh listener set in initView, so a keyboard search
                // takes the same path as pulling down.
                findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
            }
            // Returns true for every editor action, not only search, so all of them count as
            // consumed.
            true
        }
        findViewById<ClearEditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 如果输入框被清空, 则搜索结果清空
                if (s.isNullOrEmpty()) {
                    // Clears the shared list and reposts the same object, so the observer runs
                    // with an empty list and the empty-state view can show.
                    viewModel.findFriendList.clear()
                    viewModel.findFriendLiveData.value = viewModel.findFriendList
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<ImageButton>(R.id.left_back).setOnClickListener {
            finish()
        }
    }
}
