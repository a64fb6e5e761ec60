/*
 * Binds a feed item that shows one tall thumbnail. It sizes the image from the screen width, fills
 * the shared head and footer views, loads the first thumbnail and sets two click handlers. Tapping
 * the image puts the first picture, the first thumbnail, the serialized detail and the page index
 * in a Bundle for ReadBigImageUtil. Tapping elsewhere on the item opens DynamicDetailActivity.
 * Text folding goes from the head view's callback through bean.expand to foldText.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RepeatClickUtil
import com.star.baselibrary.util.GsonUtils
import kotlinx.android.synthetic.main.item_dynamic_long_picture.view.*

class DynamicLongPictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int = R.layout.item_dynamic_long_picture

    // With no msgdetail the type is fixed at 11; otherwise it is render_type plus one, so
    // render_type 2 gives 3.
    override fun getViewType(p: Int, bean: DynamicData?): Int = if (bean?.msgdetail == null) 11 else bean.msgdetail.render_type + 1

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicLongPictureViewHolder(view)
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        (p0 as? DynamicLongPictureViewHolder)?.run {
            val imgLayoutParams = itemView.img_content.getLayoutParams()
            var screenWidth = DensityUtils.getWidthInPx(itemView.context)
            // Width is 31% of the screen width and height is 1.7 times that, both truncated: a
            // 1080 px screen gives 334 by 567.
            imgLayoutParams.width = (screenWidth * 0.31).toInt()
            imgLayoutParams.height = (imgLayoutParams.width * 1.7).toInt()
            itemView.img_content.setLayoutParams(imgLayoutParams);

            itemView.dv_dynamic_footer_view.uiSetData(bean?.msgdetail, p1, pageIndex)
            itemView.dv_dynamic_head_view.uiSetData(bean?.msgdetail, p1) { isOpen, index ->
                bean?.expand?.foldText(isOpen, index)
            }
            // Only the first thumbnail is loaded, with a 5f corner and the long placeholder; when
            // imgs_detail is null or empty, nothing is loaded.
            bean?.msgdetail?.imgs_detail?.run {
                if (isEmpty()) {
                    return@run
                }
                GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(itemView.context, get(0).smallpicture, itemView.img_content, 5f, R.mipmap.image_placeholder_long_2)
            }
            itemView.img_content.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Returns early only when picture is non-null and empty; a null picture list
                    // still goes on.
                    if (bean?.msgdetail?.picture?.size == 0) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putInt("position", 0)
                    bundle.putInt("adapterPosition", p1)
                    bean?.msgdetail?.picture?.run {
                        if (isEmpty()) {
                            return@run
                        }
                        bundle.putString("json", get(0))
                    }
                    // 没有缩略图时不打开大图
                    bean?.msgdetail?.imgs_detail?.run {
                        if (isEmpty()) {
                            return@run
                        }
                        // smallJson, bean and index are added only here. json was set above only
                        // if picture had an entry, and the viewer is shown only for an Activity
                        // context.
                        bundle.putString("smallJson", get(0).smallpicture)
                        bundle.putString("bean", GsonUtils.toJson(toBean(bean?.msgdetail)))
                        bundle.putInt("index", bean?.expand?.pageIndex ?: 0)
                        if (itemView.context is Activity) {
                            ReadBigImageUtil.init((itemView.context as Activity), bundle).formatImageData().show()
                        }
                    }

                }
            })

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
        }


    }

    // Reached through bean.expand from the head view callback. Only the holder stored in
    // viewHolder is changed, and only when viewHolderPosition equals the requested position.
    override fun foldText(isOpen: Boolean, position: Int) {
        val holder = viewHolder
        if (holder is DynamicLongPictureViewHolder) {
            if (position == viewHolderPosition) {
                holder.itemView.dv_dynamic_head_view.foldText(isOpen)
            }
        }
    }
}
