/*
 * Shows a paged list of topics by wiring a vertical RecyclerView to a TopicSearchAdapter and
 * driving a TopicViewModel from a SmartRefreshLayout. Pull-to-refresh requests getList(true) and
 * load-more requests getList(false). Each non-null list the view model publishes is handed to the
 * adapter's addList, and then the refresh header or footer is closed.
 */
package com.elnotor.banyou.ui.dynamic.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.RecyclerView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.dynamic.adapter.TopicSearchAdapter
import com.elnotor.banyou.ui.dynamic.viewmodel.TopicViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class TopicSearchActivity : BaseActivity() {
    private val mAdapter by lazy { TopicSearchAdapter() }
    /**
     * Built directly from the application factory on first use, so this activity holds its own
     * instance rather than one kept in a ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(TopicViewModel::class.java)
    }

    override fun getInflaterLayout(): Int {

        return R.layout.activity_search_topic
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        RecycleViewManager.recycleVerticalLayout(findViewById<RecyclerView>(R.id.rc_list), mAdapter)
        findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnLoadMoreListener {
            viewModel.getList(false)
        }.setOnRefreshListener {
            viewModel.getList(true)
        }
        viewModel.getList(true)
        viewModel.topicLiveData.observe(this, Observer {
            it?.let {
                mAdapter.addList(it)
                findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()

            }
        })
    }
}
