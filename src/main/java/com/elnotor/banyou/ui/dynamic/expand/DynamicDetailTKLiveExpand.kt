package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.GlideUtil

/**
 * 带直播卡片（systemplus）的动态详情，只展示卡片
 */
open class DynamicDetailTKLiveExpand : DynamicDetailLayoutExpand() {
    override val layoutId = R.layout.item_dynamic_tk_live

    override fun bindContent(view: View, s: Msgdetail?) {
        val live = s?.systemplus
        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(view.context, live?.img ?: s?.cover_url,
            view.findViewById<ImageView>(R.id.img_goods_bg), 5f, R.mipmap.image_placeholder_long_2)
        view.findViewById<TextView>(R.id.tv_goods_name).text = live?.title ?: ""
        view.findViewById<TextView>(R.id.tv_money_label).text = live?.price ?: ""
    }
}
