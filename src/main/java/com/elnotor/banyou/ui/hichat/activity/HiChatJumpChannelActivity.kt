/*
 * Shows two channel lists, priority and queuing, in a full-width window anchored to the bottom
 * whose main layout is half the screen tall. A single view-model request feeds both lists: each
 * non-null emission of the jump-line LiveData is added to both adapters. The adapters are created
 * lazily on first use, in initView.
 */
package com.elnotor.banyou.ui.hichat.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.ViewGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.hichat.expand.HiChatExpandBean
import com.elnotor.banyou.ui.hichat.viewmodel.HiChatViewModel
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RecycleViewManager
import kotlinx.android.synthetic.main.activity_hi_chat_jump_channel.*

class HiChatJumpChannelActivity : BaseActivity() {
    private val jumpLineAdapter by lazy { ExpandRecycleAdapter<String, HiChatExpandBean<String>>() }
    private val jumpLineQueuingAdapter by lazy { ExpandRecycleAdapter<String, HiChatExpandBean<String>>() }

    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(HiChatViewModel::class.java)
    }

    override fun initBase() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        var param = layout_all.layoutParams as ConstraintLayout.LayoutParams
        // Half the screen height, truncated by toInt(): 1920 px gives 960 px, and 1335 px gives
        // 667 px.
        param.height = (DensityUtils.getHeightInPx(this@HiChatJumpChannelActivity) * 0.5).toInt()
        layout_all.layoutParams = param
        RecycleViewManager.recycleLevelLayout(rc_priority_channel, jumpLineAdapter)
        RecycleViewManager.recycleLevelLayout(rc_queuing_channel, jumpLineQueuingAdapter)

        // The result arrives through hiChatJumpLineData, which is observed below.
        viewModel.getJumpLine()

        viewModel.hiChatJumpLineData.observe(this, Observer {
            if (it != null) {
                // Both adapters get the same list, so the priority and queuing sections show the
                // same entries.
                jumpLineAdapter.addAll(it)
                jumpLineQueuingAdapter.addAll(it)
            }
        })
    }

    override fun onDestroy() {
        // Only the base class teardown runs here.
        super.onDestroy()
    }


    override fun getInflaterLayout() = R.layout.activity_hi_chat_jump_channel
}
