package com.elnotor.banyou.ui.adapter.delegate

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.ui.activity.VideoListScrollActivity
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

/** 发现精彩 (search home): recommended videos in a grid; a tap plays them from there. */
class NewSearchWonderfulAdapter : BaseAdapter<VideoInfo, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int = R.layout.item_home_video

    override fun onBaseBindViewHolder(position: Int, bean: VideoInfo, holder: MyViewHolder) {
        val itemView = holder.itemView
        val cover = itemView.findViewById<ImageView>(R.id.iv_home_video_cover)
        cover.layoutParams.height = itemView.resources.displayMetrics.widthPixels / 2
        GlideUtil.getInstance().loadUrlNoDefaultImg(itemView.context, bean.cover_url, cover)
        itemView.findViewById<TextView>(R.id.tv_home_video_title).text = bean.describe ?: ""
        itemView.findViewById<TextView>(R.id.tv_home_video_nick).text = ""
        itemView.setOnClickListener { VideoListScrollActivity.open(itemView.context, getList(), position) }
    }

    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
