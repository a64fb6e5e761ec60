package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.GlideUtil

/**
 * Detail page: a shared e-commerce live or goods card (render_type 9); a tap follows its link.
 */
open class DynamicDetailTKLiveExpand : DynamicDetailPostExpand(R.layout.item_dynamic_tk_live) {
    override fun bindContent(view: View, s: Msgdetail?) {
        view.findViewById<View>(R.id.tv_unfold).visibility = View.GONE
        view.findViewById<View>(R.id.cl_topic).visibility = View.GONE
        view.findViewById<View>(R.id.tv_address).visibility = View.GONE
        val plus = s?.systemplus
        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(view.context, plus?.img, view.findViewById<ImageView>(R.id.img_goods_bg), 5f, R.mipmap.image_placeholder_long_2)
        view.findViewById<TextView>(R.id.tv_goods_name).text = plus?.title ?: ""
        view.findViewById<View>(R.id.img_goods_bg).setOnClickListener { open(view, s) }
    }

    protected open fun open(view: View, s: Msgdetail?) {
        JsToJumpUtil.getInstance().JsTo(s?.systemplus?.jump, view.context, "", false)
    }
}
