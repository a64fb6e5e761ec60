/*
 * Lays out ImgsDetail thumbnails in grid cells whose size comes from three public fields. The
 * caller must set these fields before binding. Each cell also gets a badge overlay chosen from the
 * item's badge string, and a tap reports the bound position to onItemClickListener.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.ImgsDetail
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.item_nine_grid_image.view.*

/**
 * 九宫图片适配器
 */
class NineGridImageAdapter : BaseAdapter<ImgsDetail, BaseAdapter.MyViewHolder>() {
    // This value is in dp. It is converted to pixels and subtracted from the screen width before
    // the width is split.
    var totalSpacing = 0F
    // This is the divisor for the cell width and must not be 0.
    var equalParts = 1
    // This is an integer multiplier from width to height, so the default of 1 gives square cells.
    var scale = 1
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_nine_grid_image
    }

    override fun onBaseBindViewHolder(position: Int, bean: ImgsDetail, viewHolder: MyViewHolder) {
        val layoutParams: ViewGroup.LayoutParams = viewHolder.itemView.img_content.layoutParams
        //根据屏宽减去总间隔后等分计算图片宽度，高度为宽度乘以比例
        layoutParams.width = (DensityUtils.getWidthInPx(viewHolder.itemView.context) - DensityUtils.dip2px(viewHolder.itemView.context,totalSpacing)).toInt() / equalParts
        // Example: a 1080 px screen with spacing converted to 60 px and equalParts 3 gives
        // (1080-60)/3 = 340 px wide, and 340 px high when scale is 1.
        layoutParams.height = layoutParams.width * scale
        viewHolder.itemView.img_content.layoutParams = layoutParams
        // A badge of "-1" makes the image fully transparent. The cell still takes its space and
        // still responds to taps.
        viewHolder.itemView.img_content.alpha = if (bean.badge == "-1") 0.0f else 1.0f
        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(
            viewHolder.itemView.context,
            bean.smallpicture,
            viewHolder.itemView.img_content,
            5f,
            R.mipmap.image_placeholder_long_2
        )
        // Only "long" and "gif" show the overlay. Every other badge, including "-1", sets it to
        // GONE.
        when (bean.badge) {
            "long" -> {
                viewHolder.itemView.image_type_nine.visibility = View.VISIBLE
                viewHolder.itemView.image_type_nine.setImageResource(R.mipmap.image_long_picture)
            }
            "gif" -> {
                viewHolder.itemView.image_type_nine.visibility = View.VISIBLE
                viewHolder.itemView.image_type_nine.setImageResource(R.mipmap.image_gif_picture)
            }
            else -> {
                viewHolder.itemView.image_type_nine.visibility = View.GONE
            }
        }
        // The position is captured when the row is bound, not read when the tap happens.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.onClick(position)
        }

    }

}
