/*
 * Shows a live room's goods list and a strip of claimable coupons, both fed from
 * LiveProductsViewModel. Refresh and load-more gestures request goods pages, and scrolling the
 * coupon strip to its end requests more coupons. Each goods emission is wrapped for the expandable
 * adapter and rebroadcast as JSON on EventBus. Incoming EventBus messages edit viewModel.allList
 * in place and push it back through allLiveData, so the same observer redraws the list.
 */
package com.elnotor.banyou.ui.live.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.live.activity.LiveProductsActivity
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.ui.live.adapter.LiveProductsCouponAdapter
import com.elnotor.banyou.ui.live.entity.Good
import com.elnotor.banyou.ui.live.expand.LiveBaseExpand
import com.elnotor.banyou.ui.live.expand.LiveExpandBean
import com.elnotor.banyou.ui.live.expand.LiveProductsExpand
import com.elnotor.banyou.ui.live.viewmodel.LiveProductsViewModel
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.star.baselibrary.interf.IEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

class LiveProductsFragment : BaseFragment(), IEventBus {

    /**
     * Falls back to an empty string when the fragment has no arguments or no "roomId" entry, so
     * requests never receive null.
     */
    private val roomId by lazy { arguments?.getString("roomId") ?: "" }

    private val anchorId by lazy { arguments?.getString("anchorId") ?: "" }

    /**
     * Calling create() on the factory builds a fresh instance for this fragment rather than one
     * kept in a ViewModelStore.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(LiveProductsViewModel::class.java)
    }

    /**
     * Each Good is wrapped in a LiveExpandBean that carries its view type and expand behaviour.
     */
    private val mAdapter by lazy { ExpandRecycleAdapter<Good, LiveExpandBean<Good>>() }

    private val couponAdapter by lazy {
        LiveProductsCouponAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, code: Int) {
                    // Keeps a reference to the coupon adapter, because inside the anonymous
                    // listener plain this is the listener.
                    val adapter = this@apply
                    when (code) {
                        R.id.img_collar_roll -> {
                            // Only a tap on the claim view starts a request; on success the
                            // callback flag maps true to 0 and false to 1.
                            viewModel.getCoupons(adapter.getListT(position)?.coupon_type_id) {
                                MyToast.show(this@LiveProductsFragment.context, "领取成功")
                                // Writes the same value to the view model's list and to the
                                // adapter item by the same position, so both copies stay aligned
                                // before that row is redrawn.
                                viewModel.allCouponList[position].fetched = if (it) 0 else 1
                                adapter.getListT(position)?.fetched = if (it) 0 else 1
                                adapter.notifyPositionItemChanged(position)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_products
    }

    override fun initView() {
        // The goods list and the coupon list are separate RecyclerViews with separate adapters.
        RecycleViewManager.recycleVerticalLayout(
            view!!.findViewById<RecyclerView>(R.id.rc_goods_list),
            mAdapter
        )
        view!!.findViewById<RecyclerView>(R.id.rc_coupons).visibility = View.VISIBLE
        RecycleViewManager.recycleLevelLayout(
            view!!.findViewById<RecyclerView>(R.id.rc_coupons),
            couponAdapter)

        view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout)
            .setOnRefreshListener {
                // The refresh gesture passes true and load-more passes false, with the same room
                // and anchor ids.
                viewModel.getAllLiveGoods(true, roomId, anchorId)
            }
            .setOnLoadMoreListener {
                viewModel.getAllLiveGoods(false, roomId, anchorId)
            }

        // Every change to allList ends up here, whether it comes from a network page or from an
        // EventBus edit.
        viewModel.allLiveData.observe(this, Observer {
            // A null emission skips the rebuild, but the size update and the header/footer close
            // below still run.
            it?.let { list ->
                val listBean = LinkedList<LiveExpandBean<Good>>()
                list.forEachIndexed { _, bean ->
                    val type = bean.goods_activty
                    if (type != null && type.promotion_type == 1) {
                        // Count down to the start time, or to the end time once the promotion has started
                        if ((bean.goods_activty?.start_time ?: 0) > 0)
                            // The value is converted to Long before multiplying, so a large value
                            // cannot overflow Int; a start_time of 1200 gives a downTime of
                            // 1200000.
                            bean.downTime = (bean.goods_activty?.start_time ?: 0).toLong() * 1000
                        // End time is used only when start_time is 0 or missing, so a nonzero
                        // start_time always takes precedence.
                        if ((bean.goods_activty?.start_time ?: 0) == 0
                            && (bean.goods_activty?.end_time ?: 0) > 0
                        ) {
                            bean.downTime = (bean.goods_activty?.end_time ?: 0).toLong() * 1000
                        }
                    }
                    listBean.add(
                        LiveExpandBean(
                            bean,
                            itemViewType = 0,
                            expand = LiveProductsExpand(anchorId) as LiveBaseExpand<Good>
                        )
                    )
                }

                // Receives the whole rebuilt list from this emission, not only the items added
                // since the last one.
                mAdapter.addAll(listBean)

                // Serializes the raw Good list, not the wrapped beans, and posts it so other
                // EventBus subscribers get the current goods.
                val listJson = GsonUtils.getInsatance().beanToJson(it)
                val event = MassageEvent<Any>()
                event.msg = event.USER_GET_GOODS_LIVING
                event.data = listJson
                EventBus.getDefault().post(event)
            }
            // The hosting activity's goodsListSize is taken from the adapter after the update.
            if (activity is LiveProductsActivity) {
                (activity as LiveProductsActivity).goodsListSize = mAdapter.size()
            }

            // Ends whichever refresh or load-more animation started the request.
            view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()

        })
        // The first load is a refresh (true) and runs after the observer is registered.
        viewModel.getAllLiveGoods(true, roomId, anchorId)

        // Coupon pages are appended to the coupon adapter as they arrive.
        viewModel.allCouponLiveData.observe(this, Observer {
            it?.let { list ->
                couponAdapter.addList(list)
            }
        })
    }

    override fun initClickListener() {

        view!!.findViewById<RecyclerView>(R.id.rc_coupons)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val lastItem = layoutManager.findLastVisibleItemPosition()
                            Log.e("券下标===", lastItem.toString())
                            // When the last visible index equals the last index, more coupons are
                            // requested; with 5 coupons that happens when index 4 is visible.
                            if (couponAdapter.size() - 1 == lastItem) {
                                viewModel.getAllCoupon(false)
                            }
                        }
                    }
                }
            })

    }

    /**
     * Delivery on the main thread is required, because LiveData.value can only be set there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserGetGoodsList(event: MassageEvent<Any>) {
        when {
            event.msg == "ANCHOR_ADD_GOODS" -> {
                // A Bundle payload is ignored here; any other payload is read as a JSON array of
                // Good through toString().
                if (event.data is Bundle) {
                    return
                }
                val s = event.data.toString()

                val list = GsonUtils.getInsatance().jsonToList(s, Good::class.java)
                // A null or empty parse leaves allList unchanged, but the list is still
                // re-emitted.
                if (list != null && list.isNotEmpty()) {
                    viewModel.allList.addAll(list)
                }

                viewModel.allLiveData.value = viewModel.allList
            }
            event.msg == event.UPDATED_LIVE_GOODS_DATA -> {
                if (event.data is Bundle) {
                    return
                }
                val s = event.data.toString()

                val list = GsonUtils.getInsatance().jsonToList(s, Good::class.java)
                if (list != null && list.isNotEmpty()) {
                    // Replacement happens only when the parsed list is non-empty, so an empty
                    // update keeps the current goods.
                    viewModel.allList.clear()
                    viewModel.allList.addAll(list)
                }

                viewModel.allLiveData.value = viewModel.allList
            }
            event.msg == "ANCHOR_DELETE_GOODS_SUCCESS" -> {
                val s = event.data.toString()

                val list = GsonUtils.getInsatance().jsonToList(s, Good::class.java)
                // Removing through the iterator lets items be dropped while the list is being
                // walked; each item is compared against every deleted goods_id.
                val iterator = viewModel.allList.iterator()

                while (iterator.hasNext()) {
                    val next = iterator.next()
                    list.forEach {
                        if (it.goods_id == next.goods_id) {
                            iterator.remove()
                        }
                    }
                }

                viewModel.allLiveData.value = viewModel.allList
            }
            event.msg == "ANCHOR_TOP_GOODS_SUCCESS" -> {
                val s = event.data.toString()

                val list = GsonUtils.getInsatance().jsonToList(s, Good::class.java)
                for (p in viewModel.allList) {
                    // Only the first parsed entry's goods_id is used; every matching item gets the
                    // current time as top_time.
                    if (p.goods_id == list[0].goods_id) {
                        p.top_time = System.currentTimeMillis()
                    }
                }

                // sort() uses Good's own natural ordering, so list order depends on how Good
                // compares top_time, live_status and other fields.
                viewModel.allList.sort()
                viewModel.allLiveData.value = viewModel.allList
            }
            event.msg == "ANCHOR_EXPLAIN_GOODS_SUCCESS" -> {
                val s = event.data.toString()

                // The payload is a bare goods_id string; the matching item gets live_status 1 and
                // every other item is reset to 0.
                for (p in viewModel.allList) {
                    if (p.goods_id == s) {
                        p.live_status = 1
                    } else {
                        p.live_status = 0
                    }
                }

                viewModel.allList.sort()
                viewModel.allLiveData.value = viewModel.allList
            }
            event.msg == "ANCHOR_CANCEL_EXPLAIN_GOODS_SUCCESS" -> {
                val s = event.data.toString()

                // Every item ends with live_status 0, whether or not its id matches.
                for (p in viewModel.allList) {
                    if (p.goods_id == s) {
                        p.live_status = 0
                    } else {
                        p.live_status = 0
                    }
                }
                viewModel.allList.sort()
                viewModel.allLiveData.value = viewModel.allList
            }
            event.msg == "ANCHOR_SELLING_POINT_GOODS_SUCCESS" -> {
                // The payload is a Bundle with "id" and "content" keys, and the content is copied
                // onto each item whose goods_id matches.
                val bundle = event.data as Bundle
                val goodsId = bundle.getString("id")
                val content = bundle.getString("content")


                for (p in viewModel.allList) {
                    if (p.goods_id == goodsId) {
                        p.content = content
                    }
                }
                viewModel.allList.sort()
                viewModel.allLiveData.value = viewModel.allList
            }
        }
    }

}
