package com.elnotor.banyou.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.PlayingEvent
import com.elnotor.banyou.utils.GlideUtil
import org.greenrobot.eventbus.EventBus

/**
 * A feed video full screen: extras "videoUrl", "coverUrl", "seek" (ms to start at), "position"
 * and "pageIndex" (its place in the feed). Leaving hands the reached time back to the feed
 * (PlayingEvent) so its player continues there.
 */
class FollowFullVideoActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = R.layout.item_video_list_scroll

    override fun initView() {
        val cover = findViewById<ImageView>(R.id.iv_video_scroll_cover)
        GlideUtil.getInstance().loadUrlNoDefaultImg(this, intent.getStringExtra("coverUrl"), cover)
        val video = findViewById<VideoView>(R.id.vv_video_scroll)
        cover.setOnClickListener { finish() }
        video.setOnClickListener { finish() }
        val url = intent.getStringExtra("videoUrl")
        if (url.isNullOrEmpty()) return
        video.setVideoPath(url)
        video.setOnPreparedListener {
            cover.visibility = View.GONE
            video.seekTo(intent.getLongExtra("seek", 0).toInt())
            video.start()
        }
    }

    override fun finish() {
        val seek = findViewById<VideoView>(R.id.vv_video_scroll)?.currentPosition?.takeIf { it > 0 }?.toLong() ?: intent.getLongExtra("seek", 0)
        EventBus.getDefault().post(PlayingEvent(intent.getIntExtra("pageIndex", 0), intent.getIntExtra("position", 0), seek))
        super.finish()
    }
}
