/*
 * Shows one user's contribution ranking in a refreshable list whose header shows the first three
 * entries. The arguments give the user id and a period index. That index picks the code sent to
 * the view model on the first load, on pull-to-refresh and on load-more. Two LiveData streams
 * drive the screen: one adds rows to the adapter, and the other carries the top three, closes the
 * refresh indicator and either fills the header or falls back to the empty view. The header view
 * is inflated once and reused, being removed on an empty top three and re-added when entries
 * return.
 */
package com.elnotor.banyou.ui.set.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.ui.set.adapter.ContributionRankAdapter
import com.elnotor.banyou.ui.set.viewmodel.ContributionRankViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import kotlinx.android.synthetic.main.fragment_live_contribution_rank.*
import kotlinx.android.synthetic.main.view_rank_head.view.*

class ContributionRankFragment : BaseFragment() {

    private val mAdapter : ContributionRankAdapter by lazy {
        ContributionRankAdapter()
    }

    // Request codes looked up by index; an index argument outside 0..2 throws
    // IndexOutOfBoundsException on the first request.
    private var type = arrayListOf("d", "w", "m")

    private val mViewModel : ContributionRankViewModel by lazy {
        // create() builds a new instance directly rather than fetching one from a ViewModelStore,
        // so each fragment instance gets its own view model.
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(ContributionRankViewModel::class.java)
    }

    private var index :Int = 0 //0:日 1:周 2:月

    private var userId : String = ""

    private var headView: View? = null

    override fun managerArguments(bundle: Bundle?) {
        // A missing bundle or key falls back to an empty user id and index 0.
        userId = bundle?.getString("userId",  "") ?:""
        index = bundle?.getInt("index", 0) ?:0
    }

    override fun initView() {
        RecycleViewManager.recycleVerticalLayout(rc_list, mAdapter)
        addAdapterHead()
        // Refresh passes true and load-more passes false, with the same period code and user id.
        sl_layout.setOnRefreshListener { mViewModel.getContributionRank(type[index], userId, true)  }
                .setOnLoadMoreListener { mViewModel.getContributionRank(type[index], userId, false) }

        mViewModel.contributionRankLiveData.observe(this, Observer {
            it?.let {
                mAdapter.addList(it)
            }

        })

        mViewModel.contributionThreeRankLiveData.observe(this, Observer {
            it?.let {
                // Every non-null top-three emission, even an empty one, ends the refresh or
                // load-more animation.
                sl_layout.closeHeaderOrFooter()
                 headView?.let {view->
                     if(it.size == 0){
                             // With no top entries the header is dropped, and the adapter's rows
                             // go to the empty view to decide what shows.
                             mAdapter.removeHeardView()
                             view_not_data.refreshLayout( NotDataView.DataEnum.NOT_DATA, mAdapter.getList(), rc_list)
                     }else {
                         view_not_data.visibility = View.GONE
                         rc_list.visibility = View.VISIBLE
                         // Re-add the header only after an earlier empty result removed it, so it
                         // is never added twice.
                         if(!mAdapter.isShowHeardView()){
                             mAdapter.addHeadView(view)
                             mAdapter.notifyDataSetChanged()
                         }
                         view.rv_rank_center.visibility = View.VISIBLE
                         view.rv_rank_center.updateUI(it[0])

                         // Slots fill in order center, left, right; for size 1 only the center is
                         // updated and the side slots keep their previous state.
                         if(it.size == 1) return@let
                         view.rv_rank_center_left.visibility = View.VISIBLE
                         view.rv_rank_center_left.updateUI(it[1])

                         if(it.size == 2) return@let //说明没有下一条数据
                         view.rv_rank_center_right.visibility = View.VISIBLE
                         view.rv_rank_center_right.updateUI(it[2])
                     }

                 }


            }
        })

    }

    override fun initClickListener() {
         view_not_data.clickListener = object :NotDataView.OnNotDataClickListener{
             override fun click() {
                 sl_layout.autoRefresh()
             }
         }

    }

    private fun addAdapterHead(){
        // Inflated with a null parent, so the layout params on the head layout's root are not
        // applied.
        headView = LayoutInflater.from(context).inflate(R.layout.view_rank_head, null)
        headView?.let {view->
            view.rv_rank_center?.makeOfBigUserHead(true)
            view.rv_rank_center_left?.makeOfBigUserHead(false)
            view.rv_rank_center_right?.makeOfBigUserHead(false)

            view.rv_rank_center.notDataVisible(false)
            view.rv_rank_center_left.notDataVisible(false)
            view.rv_rank_center_right.notDataVisible(false)

            view.rv_rank_center_left.setImageResource(R.mipmap.icon_frame_list_two)
            view.rv_rank_center_right.setImageResource(R.mipmap.icon_frame_list_three)

            mAdapter.addHeadView(view)

        }


    }




    override fun initData() {
        super.initData()
        // The first load is a refresh for the period and user taken from the arguments.
        mViewModel.getContributionRank(type[index], userId,  true)
    }

    override fun getLayoutId(): Int  = R.layout.fragment_live_contribution_rank

}
