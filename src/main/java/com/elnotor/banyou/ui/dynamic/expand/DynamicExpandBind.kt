package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.RepeatClickUtil
import com.star.baselibrary.util.GsonUtils

/** Plain holder of the feed items written for the render types below; views are found by id. */
class DynamicItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Shared part of the feed items: head (text fold), footer, and a tap that opens the detail. */
internal fun DynamicBaseExpand.bindHeadFooter(itemView: View, position: Int, bean: DynamicData?, footerId: Int = R.id.dv_dynamic_footer_view) {
    itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail, position) { isOpen: Boolean, p: Int ->
        bean?.expand?.foldText(isOpen, p)
    }
    itemView.findViewById<DynamicItemFooterView>(footerId).uiSetData(bean?.msgdetail, position, pageIndex)
    itemView.setOnClickListener {
        if (RepeatClickUtil.isFastClick()) {
            startActivity(DynamicDetailActivity::class.java, Bundle().apply {
                putInt("id", bean?.fcmid ?: 0)
                putInt("adapterPosition", position)
                putInt("pageIndex", pageIndex)
            })
        }
    }
}

/** Refolds the head text of the item at [position] when it is the one bound here. */
internal fun DynamicBaseExpand.foldHead(isOpen: Boolean, position: Int) {
    val holder = viewHolder
    if (holder is DynamicItemViewHolder && position == viewHolderPosition) {
        holder.itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
    }
}

/** Opens the picture viewer at picture [index] of the post. */
internal fun DynamicBaseExpand.showBigImage(itemView: View, index: Int, position: Int, bean: DynamicData?) {
    val detail = bean?.msgdetail ?: return
    val context = itemView.context as? Activity ?: return
    val bundle = Bundle()
    bundle.putInt("position", index)
    bundle.putInt("adapterPosition", position)
    bundle.putString("json", getListToString(detail.picture ?: emptyList()))
    bundle.putString("smallJson", getListToString(detail.imgs_detail?.mapNotNull { it.smallpicture } ?: emptyList()))
    bundle.putString("bean", GsonUtils.toJson(toBean(detail)))
    bundle.putInt("index", bean.expand?.pageIndex ?: 0)
    ReadBigImageUtil.init(context, bundle).formatImageData().show()
}
