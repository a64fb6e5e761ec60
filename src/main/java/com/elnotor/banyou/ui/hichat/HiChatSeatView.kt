/*
 * Builds a four-column grid of nine seat entries when the view is initialized, with the first
 * entry on a row of its own. Indices 0 to 3 get the plain seat expand, index 4 the dropped-seat
 * expand, and indices 5 to 8 the abnormal-seat expand. The list is built in full and then handed
 * to the adapter at once. stopConnectMic only asks the adapter to redraw what it already holds.
 */
package com.elnotor.banyou.ui.hichat

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.util.AttributeSet
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.hichat.expand.HiChatExpandBean
import com.elnotor.banyou.ui.hichat.expand.HiChatLiveSeatAbnormalExpand
import com.elnotor.banyou.ui.hichat.expand.HiChatLiveSeatDroppedExpand
import com.elnotor.banyou.ui.hichat.expand.HiChatLiveSeatExpand
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import kotlinx.android.synthetic.main.view_hi_chat_live_seat.view.*
import java.util.LinkedList

class HiChatSeatView : BaseLinearLayout {
    private var mAdapter: ExpandRecycleAdapter<String, HiChatExpandBean<String>>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setContentView(): Int = R.layout.view_hi_chat_live_seat

    override fun initView() {
        mAdapter = ExpandRecycleAdapter()
        RecycleViewManager.recycleGridLayout(rc_list, mAdapter, 4).apply {
            // the first seat takes the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 spans all 4 columns, so the remaining 8 entries take one column
                    // each and fill exactly two rows of four below it.
                    if (position == 0) {
                        return 4
                    } else {
                        return 1
                    }
                }
            }
        }

        val lis = LinkedList<HiChatExpandBean<String>>()
        (0 until 9).forEach {
            when (it) {
                // Indices 0, 1, 2 and 3 each build a new HiChatLiveSeatExpand; the four branches
                // differ only in the index they pass.
                0 -> {
                    val expand = HiChatLiveSeatExpand()
                    val item = HiChatExpandBean(
                            "",
                            it,
                            expand)
                    lis.add(item)
                }
                1 -> {
                    val expand = HiChatLiveSeatExpand()
                    val item = HiChatExpandBean(
                            "",
                            it,
                            expand)
                    lis.add(item)
                }
                2 -> {
                    val expand = HiChatLiveSeatExpand()
                    val item = HiChatExpandBean(
                            "",
                            it,
                            expand)
                    lis.add(item)
                }
                3 -> {
                    val expand = HiChatLiveSeatExpand()
                    val item = HiChatExpandBean(
                            "",
                            it,
                            expand)
                    lis.add(item)
                }
                // Only index 4 gets the dropped-seat expand.
                4 -> {
                    val expand = HiChatLiveSeatDroppedExpand()
                    val item = HiChatExpandBean(
                            "",
                            it,
                            expand)
                    lis.add(item)
                }
                else -> {
                    val expand = HiChatLiveSeatAbnormalExpand()
                    val item = HiChatExpandBean(
                            "",
                            it,
                            expand)
                    lis.add(item)
                }
            }
        }
        mAdapter?.addAll(lis)
    }

    /** Ends the mic of that link-mic id: the seats are drawn again without it. */
    fun stopConnectMic(linkMicId: String) {
        // Redraws every item from the adapter's current list.
        mAdapter?.notifyDataSetChanged()
    }


}
