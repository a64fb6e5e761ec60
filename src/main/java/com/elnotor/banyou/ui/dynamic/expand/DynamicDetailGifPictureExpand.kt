/*
 * Builds and fills the detail view for a post that shows one picture, and opens a large-image
 * preview when that picture is tapped. getView inflates the layout and keeps it in the view field.
 * updatedUiData then hides the circle block, makes the image a square sized from the screen width,
 * fills the head and footer views and loads the first small picture. The like and comment methods
 * pass their values to the footer view. Every update goes through the stored view, so nothing
 * happens until getView has run.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.star.baselibrary.util.GsonUtils

class DynamicDetailGifPictureExpand : DynamicDetailBaseExpand<Msgdetail>() {
    private var view: View? = null

    override fun getView(context: Context): View? {
        // The layout is inflated without a parent, so it gets no layout params from one; the next
        // line sets full width and wrap-content height before super.getView runs.
        view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_gif_picture, null)
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.getView(context)
        return view
    }

    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        view?.let { view ->
            view.findViewById<ConstraintLayout>(R.id.cl_circle).visibility = View.GONE
            // 图片设置
            val picSize = (DensityUtils.getWidthInPx(view.context) * 0.29).toInt()
            // The side is 29% of the screen width in pixels, truncated: on a 1080 px screen, 1080
            // * 0.29 = 313.2, which gives 313. Height copies width, so the image is square.
            view.findViewById<ImageView>(R.id.img_content).apply {
                val layoutParams = this.layoutParams
                layoutParams.width = picSize
                layoutParams.height = layoutParams.width
            }.let {
                // Assigning the params back through setLayoutParams requests a new layout;
                // changing the fields of the existing params alone would not.
                view.findViewById<ImageView>(R.id.img_content).layoutParams = it.layoutParams
            }
            // 底部数据设置
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).uiSetData(s, s?.position ?: 0, index)
            // The fold callback only passes isFold to foldText on this same head view.
            view.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view)
                    .uiSetData(s, 0) { isFold, viewPosition ->
                        view.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isFold)
                    }
            // 图片内容
            when {
                // With no imgs_detail entries nothing is loaded, so the image keeps its current
                // content. The value of this when is discarded.
                s?.imgs_detail.isNullOrEmpty() -> null
                else -> GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(view.context, s?.imgs_detail?.get(0)?.smallpicture, view.findViewById(R.id.img_content), R.mipmap.default_livr_mine)
            }
            // 图片点击
            view.findViewById<ImageView>(R.id.img_content).setOnClickListener {
                // An explicitly empty picture list means there is nothing to preview
                if (s?.picture?.size == 0) {
                    // Only an empty list stops the tap here; a null picture list falls through to
                    // the checks below.
                    return@setOnClickListener
                }
                // The preview always opens at index 0. The post's own position goes under
                // adapterPosition, or 0 if there is no post.
                val bundle = Bundle()
                bundle.putInt("position", 0)
                bundle.putInt("adapterPosition", s?.position ?: 0)
                // "json" is only added when at least one picture exists.
                if (!s?.picture.isNullOrEmpty()) {
                    bundle.putString("json", s?.picture?.get(0))
                }
                // The preview is shown only when imgs_detail has an entry and the context is an
                // Activity. Otherwise the bundle is built and dropped.
                if (s != null && !s.imgs_detail.isNullOrEmpty()) {
                    bundle.putString("smallJson", s.imgs_detail!![0].smallpicture)
                    bundle.putString("bean", GsonUtils.toJson(toBean(s)))
                    if (view.context is Activity) {
                        ReadBigImageUtil.init(view.context as Activity, bundle).formatImageData().show()
                    }
                }
            }
        }
    }

    /**
     * Each of the following overrides passes its argument straight to the footer view and does
     * nothing before getView.
     */
    override fun updateLikeView() {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).updateLike(t)
        }
    }

    override fun updateCommentNumberVisible(list: List<*>?) {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).updateCommentNumberVisible(list)
        }
    }

    override fun updateCommentNumber(number: Int) {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).updateCommentNumber(number)
        }
    }

    override fun reduceCommentNumber(number: Int) {
        view?.let { view ->
            view.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).reduceCommentNumber(number)
        }
    }
}
