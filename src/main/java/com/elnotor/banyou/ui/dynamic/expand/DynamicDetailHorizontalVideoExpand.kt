package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.gsyvideoplayer.video.DynamicPlayVideo
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.utils.DensityUtils

/**
 * Detail page: a landscape video (render_type 4), played in place; [startPlay] resumes it where
 * the feed left it.
 */
open class DynamicDetailHorizontalVideoExpand : DynamicDetailPostExpand(R.layout.item_dynamic_horizontal_video, R.id.dv_dynamic_h_footer_view) {
    /** Player width as a share of the screen, and height per width. */
    protected open val widthFactor = 0.7
    protected open val heightRatio = 0.6

    override fun bindContent(view: View, s: Msgdetail?) {
        val video = view.findViewById<DynamicPlayVideo>(R.id.fl_video)
        val lp = video.layoutParams
        lp.width = (DensityUtils.getWidthInPx(view.context) * widthFactor).toInt()
        lp.height = (lp.width * heightRatio).toInt()
        video.layoutParams = lp
        val player = VideoPlayExpand()
        player.recyclerItemNormalHolder(video)
        s?.let { player.onBind(it.position, it) {} }
    }

    override fun startPlay(seek: Long) {
        val video = view?.findViewById<DynamicPlayVideo>(R.id.fl_video) ?: return
        if (video.isInPlayingState) return
        video.seekOnStart = seek
        video.startPlayLogic()
    }
}
