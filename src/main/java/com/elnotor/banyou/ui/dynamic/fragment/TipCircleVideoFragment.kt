/*
 * Shows a three-column grid of videos for a circle or topic, with pull-to-refresh and load-more.
 * circleId and topicId come from the arguments. initView copies them, with extend_type, into the
 * view model before requesting the first page. Refresh calls getList(true) and load-more calls
 * getList(false). Each non-null circleLiveData result goes to the adapter, closes the header or
 * footer, and lets NotDataView decide on the empty state.
 */
package com.elnotor.banyou.ui.dynamic.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.ui.dynamic.adapter.TipCircleVideoAdapter
import com.elnotor.banyou.ui.dynamic.viewmodel.CircleDetailViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class TipCircleVideoFragment : BaseFragment() {
    /**
     * Both IDs stay -1 when the arguments or their keys are missing.
     */
    private var circleId: Int = -1
    private var topicId : Int = -1
    private val mAdapterTip: TipCircleVideoAdapter by lazy { TipCircleVideoAdapter()}
    /**
     * create returns a fresh instance on each call, so this fragment does not share its view model
     * through a ViewModelStore.
     */
    private val viewModel : CircleDetailViewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance( requireActivity().application).create(CircleDetailViewModel::class.java) }

    override fun managerArguments(arguments: Bundle?) {
        circleId = arguments?.getInt("circleId", -1) ?: -1
        topicId = arguments?.getInt("topicId", -1) ?: -1

    }

    override fun getLayoutId(): Int = R.layout.fragment_circle_video_user
    override fun initView() {
        // The trailing 3 is passed along with the list and adapter, giving the three-column grid.
        RecycleViewManager.getRecycleGridLayout().invoke(view!!.findViewById<RecyclerView>(R.id.rc_list),mAdapterTip,3)
        // Must run before the getList calls, so every request carries the IDs from the arguments.
        viewModelUpdateData()
        view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getList(true)
            }
        }).setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getList(false)
            }
        })
        viewModel.getList(true)
        viewModel.circleLiveData.observe(this, Observer {
            if (it != null) {
                mAdapterTip.addList(it)
                // Ends whichever refresh or load-more animation is active, once data has come
                // back.
                view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
                // Gets the adapter's current list, so NotDataView can judge whether the grid is
                // empty after each update.
                view!!.findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(
                    NotDataView.DataEnum.NOT_DATA,mAdapterTip.getList(),view!!.findViewById<RecyclerView>(R.id.rc_list))
            }

        })
    }

    /**
     * Copies the IDs from the arguments into the view model's query fields.
     */
    private fun viewModelUpdateData() {
        viewModel.circle_id = circleId
        viewModel.topic_id = topicId
        viewModel.extend_type = 2
    }
}
