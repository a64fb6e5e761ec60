/*
 * Shows a refreshable vertical list fed by FootprintViewModel. initView reveals the bottom bar,
 * attaches the adapter and makes pull-to-refresh and load-more both call the same getList. It then
 * requests the first load and observes footprintLiveData, where each non-null emission goes to the
 * adapter and closes whichever refresh indicator is open. Tapping the delete text opens
 * AnchorImpressionTagActivity.
 */
package com.elnotor.banyou.ui.set.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.ui.set.activity.AnchorImpressionTagActivity
import com.elnotor.banyou.ui.set.adapter.FootprintAdapter
import com.elnotor.banyou.ui.set.viewmodel.FootprintViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MyFootprintFragment : BaseFragment() {

    /**
     * The view model emits its whole list each time, so the adapter's rows are replaced by it.
     */
    private val mAdapter by lazy(initializer = { FootprintAdapter() })

    /**
     * create() builds a fresh instance that is not kept in any ViewModelStore, so it lives only as
     * long as this lazy field in this fragment instance.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(FootprintViewModel::class.java)
    }

    override fun initView() {
        view!!.findViewById<ConstraintLayout>(R.id.cl_bottom).visibility=View.VISIBLE
        RecycleViewManager.recycleVerticalLayout(view!!.findViewById<RecyclerView>(R.id.rc_list), mAdapter)
        // Refresh and load-more pass no page or mode, so the view model alone decides what each
        // getList call fetches.
        view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnRefreshListener {
            viewModel.getList()
        }.setOnLoadMoreListener {
            viewModel.getList()
        }
        viewModel.getList()
        viewModel.footprintLiveData.observe(this, Observer {
            // A null emission is skipped entirely, so it neither touches the adapter nor closes
            // the refresh header or footer.
            if (it != null) {
                mAdapter.addList(it)
                view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
            }
        })
    }

    override fun initClickListener() {
        view!!.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            startActivity(AnchorImpressionTagActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_child_dyamic_list
    }
}
