package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.adapter.NineGridImageAdapter
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.ImgsDetail
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.RepeatClickUtil
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.GsonUtils
import kotlinx.android.synthetic.main.item_dynamic_four_pictures.view.*

/**
 * 四图样式：两行两列，第一行第三格留空（badge 为 "-1" 的占位）
 */
class DynamicFourPictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_four_pictures

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 3

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        super.viewHolder(view)
        return DynamicMultiplePictureViewHolder(view)
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val itemView = p0.itemView
        val adapter = NineGridImageAdapter()
        adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) {
                if (adapter.list[position].badge == "-1") return
                val small = adapter.list.filter { it.badge != "-1" }.mapNotNull { it.smallpicture }
                val bundle = Bundle()
                bundle.putInt("position", adapter.list.subList(0, position).count { it.badge != "-1" })
                bundle.putInt("adapterPosition", p1)
                bundle.putString("json", getListToString(bean?.msgdetail?.picture ?: emptyList()))
                bundle.putString("smallJson", getListToString(small))
                bundle.putString("bean", GsonUtils.toJson(toBean(bean?.msgdetail)))
                bundle.putInt("index", pageIndex)
                if (itemView.context is Activity) {
                    ReadBigImageUtil.init(itemView.context as Activity, bundle).formatImageData().show()
                }
            }
        })
        adapter.totalSpacing = if (pageIndex == 8) 70f else 46f
        adapter.equalParts = 3
        adapter.scale = 1
        RecycleViewManager.recycleGridLayout.invoke(itemView.rc_content, adapter, 3)
        bean?.msgdetail?.imgs_detail?.let {
            adapter.addAllList(it)
            if (adapter.size() > 2) adapter.list.add(2, ImgsDetail(0, "", 0, 0, "", "", "-1", ""))
            adapter.notifyDataSetChanged()
        }
        itemView.dv_dynamic_head_view.uiSetData(bean?.msgdetail, p1) { isOpen, index -> bean?.expand?.foldText(isOpen, index) }
        itemView.dv_dynamic_footer_view.uiSetData(bean?.msgdetail, p1, pageIndex)
        itemView.setOnClickListener {
            if (RepeatClickUtil.isFastClick()) {
                val bundle = Bundle()
                bundle.putInt("id", bean?.fcmid ?: 0)
                bundle.putInt("adapterPosition", p1)
                bundle.putInt("pageIndex", pageIndex)
                startActivity(DynamicDetailActivity::class.java, bundle)
            }
        }
    }

    override fun foldText(isOpen: Boolean, position: Int) {
        val holder = viewHolder
        if (holder != null && position == viewHolderPosition) holder.itemView.dv_dynamic_head_view.foldText(isOpen)
    }
}
