/*
 * Shows a shop's goods in a two-column grid that refreshes and pages through
 * LiveStoreManageViewModel. Pull-to-refresh calls start(true) and load-more calls start(false).
 * The view model publishes each result in mLiveGoodsData, and the observer hands it to the
 * adapter, updates the empty-state view and closes the refresh header or footer. shopId and isSelf
 * must be set before mViewModel is first read, because the lazy block copies them only once.
 */
package com.elnotor.banyou.ui.live.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.ui.activity.MainGoodsDetailActivity
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity
import com.elnotor.banyou.ui.live.activity.LiveStoreManageActivity
import com.elnotor.banyou.ui.live.adapter.LiveStoreManageGoodsAdapter
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.ui.live.viewmodel.LiveStoreManageViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.stringToInt
import com.elnotor.banyou.view.new_view.NotDataView
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LiveStoreManageFragment : BaseFragment() {

    var shopId: Int = 0
    var isSelf: Boolean = false
    var isSearch: Boolean = false

    /**
     * Built on first access, so changing shopId or isSelf after that never reaches the view model.
     */
    val mViewModel: LiveStoreManageViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(LiveStoreManageViewModel::class.java).apply {
                this.shopId = this@LiveStoreManageFragment.shopId
                this.isSelf = this@LiveStoreManageFragment.isSelf
            }
    }

    internal val mAdapter by lazy {
        LiveStoreManageGoodsAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int) {
                    val bundle = Bundle()
                    // Items with shop_type "Z" open the main goods detail with goods_id converted
                    // to an int as sku_id. Every other item opens the live product detail with its
                    // id as a string.
                    if ("Z" == this@apply.getListT(position)?.shop_type) {
                        bundle.putInt("sku_id", this@apply.list[position].goods_id.stringToInt())
                        startActivity(MainGoodsDetailActivity::class.java, bundle)
                    } else {
                        bundle.putString("id", this@apply.list[position].id.toString())
                        startActivity(LiveProductDetailActivity::class.java, bundle)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_live_store_manage

    override fun initView() {
        // The last argument sets two columns per row.
        RecycleViewManager.recycleGridLayout(view!!.findViewById<RecyclerView>(R.id.rc_goods), mAdapter, 2)
        view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout)
            .setOnLoadMoreListener { mViewModel.start(false) }
            .setOnRefreshListener { mViewModel.start(true) }

        mViewModel.mLiveGoodsData.observe(this, object : Observer<List<GoodsShopWindowItemBean>?> {
            override fun onChanged(t: List<GoodsShopWindowItemBean>?) {
                t?.let { mAdapter.addList(it) }
                // The empty state is NOT_GOODS while searching and NOT_ADD_GOODS otherwise, judged
                // against the adapter's whole list rather than the latest page.
                view!!.findViewById<NotDataView>(R.id.view_not_data).refreshLayout(if (isSearch) NotDataView.DataEnum.NOT_GOODS
                else NotDataView.DataEnum.NOT_ADD_GOODS,
                    mAdapter.list, view!!.findViewById<RecyclerView>(R.id.rc_goods))
                // Both refresh and load-more end here, so whichever indicator is open gets closed
                // once data arrives.
                view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
            }
        })

        view!!.findViewById<NotDataView>(R.id.view_not_data).clickListener = object : NotDataView.OnNotDataClickListener {
            override fun click() {
                // An animated refresh fires the refresh listener, which reloads the first page
                // through start(true).
                view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh()
            }
        }

        mViewModel.allGoodsNumber.observe(this, Observer {
            // The count is only passed on when the host is LiveStoreManageActivity; other hosts
            // ignore it.
            if (activity is LiveStoreManageActivity) {
                (activity as LiveStoreManageActivity).setAllGoodsNumber(it)
            }
        })

        mViewModel.viewModelResult = object : BaseViewModel.OnViewModelResult {
            override fun result(t: Any) {
                // 602: no network
                if (t == 602) {
                    // Clearing first leaves the list empty, so the view switches to the no-network
                    // state. Other result values do nothing here.
                    mAdapter.clear()
                    view!!.findViewById<NotDataView>(R.id.view_not_data).refreshLayout(NotDataView.DataEnum.NOT_NET_WORK,
                        mAdapter.list, view!!.findViewById<RecyclerView>(R.id.rc_goods))
                }
            }
        }
    }

    /**
     * 刷新
     */
    fun refresh(isAnimation: Boolean) {
        // With animation, autoRefresh triggers the refresh listener, which in turn calls
        // start(true). Without it, the first page reloads with no header shown.
        if (isAnimation) view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout)?.autoRefresh()
        else {
            mViewModel.start(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first page is reloaded every time the fragment resumes.
        refresh(false)
    }
}
