/*
 * Shows one user's gift ranking in two three-column grids, one for small-video gifts and one for
 * live gifts, plus a total count. parseInt reads the user id and initView falls back to the
 * inherited userID, then wires both grids, requests the ranking and fills both adapters and the
 * total from each result.
 */
package com.elnotor.banyou.ui.set.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.thr.view.WirthRecyclerView
import com.elnotor.banyou.ui.set.adapter.MyGiftRankAdapter
import com.elnotor.banyou.ui.set.viewmodel.MyGiftRankViewModel
import com.elnotor.banyou.utils.RecycleViewManager

class MyGiftRankActivity : BaseActivity() {
    private var userId: String = ""
    private val mSmallVideoAdapter by lazy { MyGiftRankAdapter() }
    private val mLiveGiftAdapter by lazy { MyGiftRankAdapter() }
    /**
     * AndroidViewModelFactory.create builds a new instance on every call instead of taking one
     * from a ViewModelStore, so this view model lives only as long as this activity object.
     */
    private val viewModel: MyGiftRankViewModel by lazy{
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(MyGiftRankViewModel::class.java)
    }

    override fun getInflaterLayout(): Int =
        R.layout.activity_my_gift_rank

    override fun parseInt(savedInstanceState: Bundle?) {
        // A missing bundle and a missing key both end as an empty string, which initView reads as
        // "use the inherited userID".
        userId = savedInstanceState?.getString("userId", "") ?: ""
    }

    override fun isResetStatsBarColor(): Boolean {
        return false
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun initView() {

        if (userId.isEmpty()) {
            userId = userID
        }
        RecycleViewManager.recycleGridLayout(findViewById<WirthRecyclerView>(R.id.rc_small_video_gift), mSmallVideoAdapter, 3)
        RecycleViewManager.recycleGridLayout(findViewById<WirthRecyclerView>(R.id.rc_live_gift), mLiveGiftAdapter, 3)
        // Requesting before observing loses nothing, because LiveData hands its latest value to an
        // observer once it becomes active.
        viewModel.getGiftRank(userId)
        viewModel.giftRankLiveData.observe(this, Observer {
            it?.let { list ->
                mSmallVideoAdapter.addList(list.video)
                mLiveGiftAdapter.addList(list.live)
                // A total of 0 hides the whole total row, though the number is still written into
                // its text view below.
                findViewById<LinearLayout>(R.id.layout_my_total_gift).visibility = if (list.total == 0) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_gift_number).text = list.total.toString()
            }
        })
    }
}
