package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.GlideUtil

/**
 * Row for a dynamic with a gif picture (render_type 11).
 * The view type follows the other dynamic rows: render_type + 1, or 11 without msgdetail.
 */
class DynamicGifPictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_gif_picture

    override fun getViewType(p: Int, bean: DynamicData?): Int =
        if (bean?.msgdetail == null) 11 else bean.msgdetail.render_type + 1

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = Holder(view)

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val itemView = p0.itemView
        itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view)?.uiSetData(bean?.msgdetail, p1, pageIndex)
        itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view)?.uiSetData(bean?.msgdetail, p1) { isOpen, index ->
            bean?.expand?.foldText(isOpen, index)
        }
        // Only the first picture is shown; an empty or null list keeps the placeholder.
        val img = itemView.findViewById<ImageView>(R.id.img_content)
        val first = bean?.msgdetail?.imgs_detail?.firstOrNull()
        if (img != null && first != null) {
            GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(itemView.context, first.smallpicture, img, 5f, R.mipmap.image_placeholder_long_2)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
