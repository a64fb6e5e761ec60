/*
 * Binds ranking entries as icon tiles. Each icon is resized so that three tiles share the screen
 * width left after 104dp of fixed spacing. Divider views are hidden at the ends of the list, and a
 * tap hands the entry's link to JsToJumpUtil.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import android.view.ViewGroup

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.entity.response.NavTreeResponse
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.adapter_live_rank.view.*

class LiveRankListAdapter : BaseAdapter<NavTreeResponse, BaseAdapter.MyViewHolder>() {
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBaseBindViewHolder(
        position: Int,
        bean: NavTreeResponse,
        viewHolder: MyViewHolder
    ) {
        viewHolder.itemView.run {
            val params = iv_icon.layoutParams

            val screenWidth = DensityUtils.getWidthInPx(context);
            // Example: on a 1080px screen at density 3, 104dp is 312px, so (1080 − 312) / 3 gives
            // 256px wide and 256 × 0.31 gives a height of 79px.
            val itemWidth =
                (screenWidth - DensityUtils.dip2px(context, 104f)).toInt() / 3
            params.width = itemWidth
            params.height = (itemWidth * 0.31).toInt()
            iv_icon.layoutParams = params

            // The last tile hides its bottom line and right divider, and the first tile hides its
            // left divider, so no divider hangs past either end.
            view_line.visibility = if (position == itemCount -1)View.GONE else View.VISIBLE
            view_right.visibility = if (position == itemCount -1)View.GONE else View.VISIBLE
            view_left.visibility = if (position == 0)View.GONE else View.VISIBLE

            GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(context,bean.icon,iv_icon,R.mipmap.image_placeholder_long_2)
            // The whole tile is clickable, and its link is passed with an empty string and false.
            viewHolder.itemView.setOnClickListener {
                JsToJumpUtil.getInstance().JsTo(bean.link,context,"",false)
            }
        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.adapter_live_rank
    }
}
