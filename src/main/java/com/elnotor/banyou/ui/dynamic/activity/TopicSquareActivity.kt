/*
 * Shows the topic square using the topic-search layout and the same list flow as the search
 * screen. Refresh calls getList(true) and load-more calls getList(false). Each non-null emission
 * is appended through addList before the refresh header or footer is closed. A title bar is added
 * whose right image opens AddTopicActivity.
 */
package com.elnotor.banyou.ui.dynamic.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.dynamic.adapter.TopicSearchAdapter
import com.elnotor.banyou.ui.dynamic.viewmodel.TopicViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.TitleBar
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/*
 *
 * 话题广场
 *
 * */
class TopicSquareActivity : BaseActivity() {
    private val mAdapter by lazy { TopicSearchAdapter() }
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
        // The first page is requested before the observer is registered; LiveData still delivers
        // its latest value to the observer once the activity is active.
        viewModel.getList(true)
        viewModel.topicLiveData.observe(this, Observer {
            it?.let {
                mAdapter.addList(it)
                findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()

            }
        })
    }

    override fun initListener() {
        // Keeps the base class listener setup before attaching the title bar's click listener.
        super.initListener()
        findViewById<TitleBar>(R.id.tb_bar).setClickListener(object : TitleBarClickListener() {
            override fun rightImageClick() {
                super.rightImageClick()
                val intent = Intent(this@TopicSquareActivity, AddTopicActivity::class.java)
                // Both the extra's key and its value are the string searchTopic.
                intent.putExtra("searchTopic", "searchTopic")
                startActivity(intent)
            }
        })
    }
}
