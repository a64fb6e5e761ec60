package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.star.baselibrary.util.GsonUtils

/**
 * 一张图（img_content）的详情卡片：按屏宽比例定宽，点击看大图
 */
abstract class DynamicDetailImageExpand : DynamicDetailLayoutExpand() {

    /*图宽占屏宽的比例，高度 = 宽 × heightRatio*/
    abstract val widthScale: Double
    open val heightRatio = 1.0

    override fun bindContent(view: View, s: Msgdetail?) {
        view.findViewById<View>(R.id.cl_circle)?.visibility = View.GONE
        view.findViewById<View>(R.id.image_type_sing)?.visibility = View.GONE
        val image = view.findViewById<ImageView>(R.id.img_content)
        val lp = image.layoutParams
        lp.width = (DensityUtils.getWidthInPx(view.context) * widthScale).toInt()
        lp.height = (lp.width * heightRatio).toInt()
        image.layoutParams = lp
        val small = s?.imgs_detail?.firstOrNull()?.smallpicture
        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(view.context, small, image, 5f, R.mipmap.image_placeholder_long_2)
        image.setOnClickListener {
            val picture = s?.picture
            if (picture.isNullOrEmpty() || small == null || context !is Activity) return@setOnClickListener
            val bundle = Bundle()
            bundle.putInt("position", 0)
            bundle.putInt("adapterPosition", s!!.position)
            bundle.putString("json", picture[0])
            bundle.putString("smallJson", small)
            bundle.putString("bean", GsonUtils.toJson(toBean(s)))
            ReadBigImageUtil.init(context as Activity, bundle).formatImageData().show()
        }
    }
}
