package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.adapter.NineGridImageAdapter
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.GsonUtils
import kotlinx.android.synthetic.main.item_dynamic_multiple_pictures.view.*

/**
 * 多图动态详情：三列九宫格，点击看大图
 */
class DynamicDetailMultiplePictureExpand : DynamicDetailLayoutExpand() {
    override val layoutId = R.layout.item_dynamic_multiple_pictures

    override fun bindContent(view: View, s: Msgdetail?) {
        val adapter = NineGridImageAdapter()
        adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) {
                if (context !is Activity) return
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putInt("adapterPosition", s?.position ?: 0)
                bundle.putString("json", getListToString(s?.picture))
                bundle.putString("smallJson", getListToString(adapter.list.mapNotNull { it.smallpicture }))
                bundle.putString("bean", GsonUtils.toJson(toBean(s)))
                ReadBigImageUtil.init(context as Activity, bundle).formatImageData().show()
            }
        })
        adapter.totalSpacing = 46f
        adapter.equalParts = 3
        RecycleViewManager.recycleGridLayout.invoke(view.rc_content, adapter, 3)
        s?.imgs_detail?.let { adapter.addAllList(it) }
        adapter.notifyDataSetChanged()
    }
}
