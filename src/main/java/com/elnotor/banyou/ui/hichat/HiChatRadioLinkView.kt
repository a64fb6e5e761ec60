/*
 * Shows one or two link entries in a four-column grid, the count picked at random when the view is
 * initialized. initView sets up an expand adapter on rc_list, installs a span rule that reads the
 * adapter's current size, then adds the entries in one batch. Each entry's expand object is also
 * given the total count.
 */
package com.elnotor.banyou.ui.hichat

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.util.AttributeSet
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.hichat.expand.HiChatExpandBean
import com.elnotor.banyou.ui.hichat.expand.HiChatLiveRadioLinkExpand
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import kotlinx.android.synthetic.main.view_hi_chat_live_radio_link.view.*
import java.util.LinkedList

class HiChatRadioLinkView : BaseLinearLayout {
    private var mAdapter: ExpandRecycleAdapter<String, HiChatExpandBean<String>>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setContentView(): Int = R.layout.view_hi_chat_live_radio_link

    override fun initView() {
        mAdapter = ExpandRecycleAdapter()
        RecycleViewManager.recycleGridLayout(rc_list, mAdapter, 4).apply {
            // a single item fills the row, two items share it
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The span depends on the adapter size, not the position, so every item gets
                    // the same width; three or more items fall back to one column each.
                    when {
                        mAdapter?.size() == 1 -> {
                            return 4
                        }
                        mAdapter?.size() == 2 -> {
                            return 2
                        }
                        else -> {
                            return 1
                        }
                    }
                }
            }
        }
        val lis = LinkedList<HiChatExpandBean<String>>()
        // random() over 1..2 is inclusive, so it yields 1 or 2 and only the full-row and half-row
        // spans are reached by the data added here.
        val listSize = (1..2).random()
        for (i in 0 until listSize) {
            val expand = HiChatLiveRadioLinkExpand()
            // Each expand gets the total count, e.g. 2 when two entries are built, not its own
            // index.
            expand.listSize = listSize
            val item = HiChatExpandBean("", i, expand)
            lis.add(item)
        }

        // The span lookup runs at layout time, so adding the items after installing it still gives
        // each item the width for the final size.
        mAdapter?.addAll(lis)
    }


}
