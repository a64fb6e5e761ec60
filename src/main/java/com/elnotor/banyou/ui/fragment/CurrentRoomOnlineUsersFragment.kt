/*
 * Shows a paged list of the users who are online in a room. It reuses the contribution layout with
 * its user-info header hidden. roomId comes from the arguments and must be set before initView
 * sends the first request. Pull to refresh, load more and a tap on the empty-state view all call
 * the view model. The observer passes each result to the adapter, switches the empty-state view on
 * or off, and closes the refresh header or footer. A tap on a list item sends the user's id to
 * onFragmentClickListener.
 */
package com.elnotor.banyou.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.entity.response.OnlineUserBean
import com.elnotor.banyou.ui.dynamic.adapter.RoomOnlineUsersAdapter
import com.elnotor.banyou.ui.live.viewmodel.CurrentRoomOnlineUsersViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CurrentRoomOnlineUsersFragment : BaseFragment() {
    /**
     * The view model is made by calling the factory directly, not through a ViewModelProvider
     * store, so each fragment instance gets its own copy that is not kept when the fragment is
     * recreated.
     */
    private val viewModel: CurrentRoomOnlineUsersViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CurrentRoomOnlineUsersViewModel::class.java)
    }

    private val roomOnlineUsersAdapter by lazy {
        RoomOnlineUsersAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int) {
                    // If no listener is set, the click is ignored.
                    onFragmentClickListener?.onClick(getListT(position)?.user_id)
                }
            })
        }
    }

    override fun getLayoutId() = R.layout.fragment_anchor_contribution

    var roomId = ""

    override fun managerArguments(arguments: Bundle?) {
        // When the argument is missing, toString on the null value gives the text "null".
        roomId = arguments?.getString("roomId").toString()
    }

    override fun initView() {
        // Hides the header part of the shared layout.
        view!!.findViewById<LinearLayout>(R.id.ll_user_info).visibility = View.GONE
        RecycleViewManager.recycleVerticalLayout(view!!.findViewById<RecyclerView>(R.id.recyclerView),roomOnlineUsersAdapter)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            viewModel.getOnlineUsersList(roomId,false)
        }.setOnRefreshListener {
            viewModel.getOnlineUsersList(roomId,true)
        }

        // The first load is a refresh, so it starts at the first page.
        viewModel.getOnlineUsersList(roomId,true)

        viewModel.onlineUsersLiveData.observe(this,Observer<List<OnlineUserBean.DataBean>>{
            if (it != null) {
                roomOnlineUsersAdapter.addList(it)

                // The empty-state view depends only on the size of the list just emitted.
                if (it.size == 0) view!!.findViewById<View>(R.id.ll_null_detail).visibility = View.VISIBLE
                else  view!!.findViewById<View>(R.id.ll_null_detail).visibility = View.GONE
            }

            // This runs even when the emission is null, so the refresh or load-more indicator
            // always stops.
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).closeHeaderOrFooter()
        })
    }

    override fun initClickListener() {
        super.initClickListener()
       // A tap on the empty-state view retries from the first page and hides the view until the
       // next result decides its visibility again.
       view!!.findViewById<View>(R.id.ll_null_detail).setOnClickListener(object : View.OnClickListener{
           override fun onClick(v: View?) {
               viewModel.getOnlineUsersList(roomId,true)
               view!!.findViewById<View>(R.id.ll_null_detail).visibility = View.GONE
           }
       })
    }

    /**
     * Fragment监听器
     */
    interface OnFragmentClickListener {
        /**
         * Receives the clicked user's user_id, which may be null.
         */
        fun onClick(id:String?)
    }

    /**
     * Set by the host; while it is null, item clicks do nothing.
     */
    var onFragmentClickListener: OnFragmentClickListener? = null

}
