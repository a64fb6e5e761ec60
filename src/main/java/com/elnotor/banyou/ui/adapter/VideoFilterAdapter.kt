package com.elnotor.banyou.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.VideoFilterBean
import com.garderio.baseandroid.base.BaseAdapter

/**
 * 录像滤镜: one name a filter, the selected one marked; a tap goes to onItemClickListener.
 */
class VideoFilterAdapter : BaseAdapter<VideoFilterBean, BaseAdapter.MyViewHolder>() {

    // A horizontal strip: each name as wide as its text.
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_grass_text
    }

    override fun onBaseBindViewHolder(position: Int, bean: VideoFilterBean, holder: MyViewHolder) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_name).text = bean.name
            isSelected = bean.select
            setOnClickListener { onItemClickListener?.onClick(position) }
        }
    }
}
