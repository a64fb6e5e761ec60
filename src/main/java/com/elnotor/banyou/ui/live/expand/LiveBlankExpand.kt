/*
 * Draws an empty placeholder cell in the hot live list, sized to match the square grid cells. The
 * view is wrapped in LiveBlankViewHolder, and every bind resizes view_layout again.
 */
package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.utils.DimensUtil
import com.star.baselibrary.util.SizeUtils

class LiveBlankExpand : LiveBaseExpand<HotLiveListBean>() {

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        super.viewHolder(view)
        return LiveBlankViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: HotLiveListBean?) {
        super.onBindViewHolder(holder, position, bean)
        if (holder is LiveBlankViewHolder) {
            val cardView = holder.itemView

            // Square cell: half the screen width minus the margins
            val layoutParams: ViewGroup.LayoutParams = cardView.findViewById<View>(R.id.view_layout).layoutParams
            // For example, a 1080 px screen with 33 dp at 3x density (99 px) gives (1080 - 99) / 2
            // = 490 px, because integer division drops the half pixel.
            layoutParams.width = (DimensUtil.getInsatance().getwidthPixels(cardView.context) - SizeUtils.dp2px(33f)) / 2
            layoutParams.height=layoutParams.width

            // Setting the params back on the view makes it lay itself out again at the new size.
            cardView.findViewById<View>(R.id.view_layout).layoutParams = layoutParams
        }
    }

    override fun getViewId(): Int {
        return R.layout.item_live_blank
    }
}
