package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.GlideUtil

/**
 * Detail header for a long-picture dynamic (render_type 10).
 */
class DynamicDetailLongPictureExpand : DynamicDetailBaseExpand<Msgdetail>() {
    private var view: View? = null

    override fun getView(context: Context): View? {
        view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_long_picture, null)
        view?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflate first so the view already exists when the base class calls initView.
        super.getView(context)
        return view
    }

    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        // Only the first picture is shown; an empty or null list keeps the placeholder.
        val img = view?.findViewById<ImageView>(R.id.img_content)
        val first = s?.imgs_detail?.firstOrNull()
        val c = context
        if (img != null && first != null && c != null) {
            GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(c, first.smallpicture, img, 5f, R.mipmap.image_placeholder_long_2)
        }
    }
}
