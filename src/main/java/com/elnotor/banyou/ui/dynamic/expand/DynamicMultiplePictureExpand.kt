/*
 * Binds a feed item that shows its thumbnails in a three-column grid. Each bind builds a new
 * MultiplePictureAdapter, sets its spacing and column count, attaches it to rc_content through
 * RecycleViewManager, fills the head and footer views, and then adds imgs_detail. A tap on the
 * grid collects the adapter's thumbnail addresses and puts them, with the full pictures,
 * serialized detail and page index, in a Bundle for ReadBigImageUtil. Tapping the item itself
 * opens DynamicDetailActivity.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.ImgsDetail
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.ui.live.adapter.MultiplePictureAdapter
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.RepeatClickUtil
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.GsonUtils
import kotlinx.android.synthetic.main.item_dynamic_multiple_pictures.view.*
import java.util.LinkedList

class DynamicMultiplePictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int {
        return R.layout.item_dynamic_multiple_pictures
    }

    override fun getViewType(p: Int, bean: DynamicData?): Int {
        return if (bean?.msgdetail == null) {
            // Without msgdetail the type is 2; otherwise it is render_type plus one, so
            // render_type 4 gives 5.
            2
        } else {
            bean.msgdetail.render_type + 1
        }
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicMultiplePictureViewHolder(view)
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)

        val mAdapter = MultiplePictureAdapter()
        mAdapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int, id: Int) {
                val list = LinkedList<String>();
                // 收集缩略图地址
                for (index in 0..(mAdapter.size() - 1)) {
                    mAdapter.getList()[index].smallpicture?.run { list.add(this) }
                }
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putInt("adapterPosition", p1)
                // bean and msgdetail are checked here, and the lines below use bean without safe
                // calls on that basis.
                if (bean?.msgdetail == null) return
                // json holds the full picture list, or the thumbnail list when picture is null.
                bundle.putString("json", getListToString((bean.msgdetail.picture ?: list) as MutableList<String>))
                bundle.putString("smallJson", getListToString(list))
                bundle.putString("bean", GsonUtils.toJson(toBean(bean.msgdetail)))
                bundle.putInt("index", bean.expand?.pageIndex ?: 0)
                // The viewer is shown only when context is an Activity; otherwise the tap ends
                // after the bundle is built.
                if (context is Activity) {
                    ReadBigImageUtil.init((context as Activity), bundle).formatImageData().show()
                }
            }
        })
        // Spacing is 70 when pageIndex is 8, and 46 for any other or missing pageIndex; it is
        // passed to the adapter with equalParts 3 and scale 1.
        val dp70 = if (bean?.expand?.pageIndex == 8) 70f else 46f
        mAdapter.totalSpacing = dp70
        mAdapter.equalParts = 3
        mAdapter.scale = 1
        (p0 as? DynamicMultiplePictureViewHolder)?.run {
            RecycleViewManager.getRecycleGridLayout().invoke(itemView.rc_content, mAdapter, 3)
            itemView.dv_dynamic_head_view.uiSetData(bean?.msgdetail, p1) { isOpen, index ->
                bean?.expand?.foldText(isOpen, index)
            }
            itemView.dv_dynamic_footer_view.uiSetData(bean?.msgdetail, p1, pageIndex)

            //动态点击
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The detail screen opens only when isFastClick returns true; id falls back to
                    // 0 when bean is null.
                    if (RepeatClickUtil.isFastClick()) {
                        val stringBundle = Bundle()
                        stringBundle.putInt("id", bean?.fcmid ?: 0)
                        stringBundle.putInt("adapterPosition", p1)
                        stringBundle.putInt("pageIndex", pageIndex)
                        startActivity(DynamicDetailActivity::class.java, stringBundle)
                    }
                }
            })

            bean?.msgdetail?.run {
                val imgsDetail = imgs_detail
                if (imgsDetail != null) {
                    // Items are added after the adapter is attached to the grid; a null
                    // imgs_detail leaves the adapter empty.
                    mAdapter.addAllList(imgsDetail)
                }
            }
        }

    }

    /**
     * Only the stored viewHolder is changed, and only when its viewHolderPosition equals position;
     * other positions are ignored.
     */
    override fun foldText(isOpen: Boolean, position: Int) {
        val holder = viewHolder
        if (holder is DynamicMultiplePictureViewHolder) {
            if (position == viewHolderPosition) {
                holder.itemView.dv_dynamic_head_view.foldText(isOpen)
            }
        }
    }

}
