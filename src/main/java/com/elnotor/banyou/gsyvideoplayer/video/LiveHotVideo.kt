package com.elnotor.banyou.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The silent preview of a live room in the live lists. */
class LiveHotVideo : DynamicPlayVideo {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Shows or hides the player's own controls (start, title, back, full screen). */
    fun setVisibleView(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.GONE
        listOf(mStartButton, mTitleTextView, mBackButton, mFullscreenButton).forEach { it?.visibility = v }
    }

    /** Drops the rounded-corner background behind the preview, so the video fills the card's corners. */
    fun viewBgFilletGone(gone: Boolean) {
        if (gone) background = null
    }
}
