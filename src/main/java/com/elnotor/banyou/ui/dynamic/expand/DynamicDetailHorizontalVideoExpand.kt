package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.gsyvideoplayer.video.DynamicPlayVideo
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.DensityUtils

/**
 * 横视频动态详情：播放器宽为屏宽减去边距，高为宽的 0.6；竖视频子类改变比例
 */
open class DynamicDetailHorizontalVideoExpand : DynamicDetailLayoutExpand() {
    override val layoutId = R.layout.item_dynamic_horizontal_video
    override val footerId = R.id.dv_dynamic_h_footer_view

    open fun videoWidth(screenWidth: Int, view: View): Int = (screenWidth - DensityUtils.dip2px(view.context, 32f)).toInt()
    open val heightRatio = 0.6

    override fun bindContent(view: View, s: Msgdetail?) {
        val video = view.findViewById<DynamicPlayVideo>(R.id.fl_video)
        val lp = video.layoutParams
        lp.width = videoWidth(DensityUtils.getWidthInPx(view.context).toInt(), view)
        lp.height = (lp.width * heightRatio).toInt()
        video.layoutParams = lp
        val expand = VideoPlayExpand()
        expand.recyclerItemNormalHolder(video)
        s?.let { expand.onBind(it.position, it) { startPlay(0) } }
    }

    override fun startPlay(seek: Long) {
        val video = view?.findViewById<DynamicPlayVideo>(R.id.fl_video) ?: return
        if (video.isInPlayingState) return
        video.seekOnStart = seek
        video.startPlayLogic()
    }
}
