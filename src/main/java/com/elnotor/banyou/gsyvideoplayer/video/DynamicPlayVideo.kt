package com.elnotor.banyou.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elnotor.banyou.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The video player of a dynamic in the feed; a tap on its picture area (surface_container) is the feed's. */
open class DynamicPlayVideo : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val surface_container: View?
        get() = findViewById(R.id.surface_container)
}
