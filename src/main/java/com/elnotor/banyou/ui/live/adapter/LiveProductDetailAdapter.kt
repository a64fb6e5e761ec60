/*
 * Binds VideoInfo items into item_live_product_detail tiles with a cover image, a duration and a
 * short title. A tap anywhere on a tile reports its position to onItemClickListener. Each bind
 * also resizes the cover to half the available width at a fixed aspect ratio.
 */
package com.elnotor.banyou.ui.live.adapter

import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

class LiveProductDetailAdapter : BaseAdapter<VideoInfo, BaseAdapter.MyViewHolder>() {
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_live_product_detail
    }

    override fun onBaseBindViewHolder(position: Int, bean: VideoInfo, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context, bean.cover_url, itemView.findViewById(R.id.img_content),R.mipmap.default_livr_mine)
        val layoutParams = itemView.findViewById<ImageView>(R.id.img_content).layoutParams
        // Width is getWidthInPx minus 3dp, truncated and then halved, and height keeps a 155:187
        // ratio. For example, 1080 px with 3dp as 9 px gives 1071/2 = 535 wide and 535*155/187 =
        // 443 high.
        layoutParams.width = (DensityUtils.getWidthInPx(itemView.context) - DensityUtils.dip2px(itemView.context, 3f)).toInt() / 2
        layoutParams.height = layoutParams.width * 155 / 187
        (itemView.findViewById<ImageView>(R.id.img_content)).layoutParams = layoutParams
        itemView.findViewById<TextView>(R.id.tv_time).text = if (bean.duration.isNullOrEmpty()) "" else bean.duration
        itemView.findViewById<TextView>(R.id.tv_title).text = if (bean.short_title.isNullOrEmpty()) "" else bean.short_title
        itemView.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

}
