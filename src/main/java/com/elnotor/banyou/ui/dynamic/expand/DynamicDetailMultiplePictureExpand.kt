package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.live.adapter.MultiplePictureAdapter
import com.garderio.baseandroid.base.BaseAdapter

/** Detail page: several pictures in three columns (render_type 1); a tap enlarges one. */
class DynamicDetailMultiplePictureExpand : DynamicDetailPostExpand(R.layout.item_dynamic_multiple_pictures) {
    override fun bindContent(view: View, s: Msgdetail?) {
        val adapter = MultiplePictureAdapter().apply {
            totalSpacing = 46f
            equalParts = 3
            onItemClickListener = object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, id: Int) = showPicture(position)
            }
        }
        view.findViewById<RecyclerView>(R.id.rc_content).apply {
            layoutManager = GridLayoutManager(view.context, 3)
            this.adapter = adapter
        }
        s?.imgs_detail?.let { adapter.addAllList(it) }
    }
}
