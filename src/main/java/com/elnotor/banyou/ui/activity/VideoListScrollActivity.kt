package com.elnotor.banyou.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.ui.fragment.dialog.HomeAddCommentDialogFragment
import com.elnotor.banyou.ui.fragment.dialog.VodeoLongClickDialogFragment
import com.elnotor.banyou.utils.GlideUtil
import fr.castorflex.android.verticalviewpager.VerticalViewPager

/**
 * 短视频 player: extras "videoinfolist" (the videos) and "pos" (the one to start with); swiping
 * up or down plays the next or previous video, each looping until left. A page's 评论 opens the
 * comment input (HomeAddCommentDialogFragment), a long press the video's menu (VodeoLongClickDialogFragment).
 */
class VideoListScrollActivity : BaseActivity() {

    companion object {
        fun open(context: Context, videos: List<VideoInfo>, pos: Int) {
            context.startActivity(Intent(context, VideoListScrollActivity::class.java)
                .putParcelableArrayListExtra("videoinfolist", ArrayList(videos)).putExtra("pos", pos))
        }
    }

    private val videos by lazy { intent.getParcelableArrayListExtra<VideoInfo>("videoinfolist") ?: arrayListOf() }
    private val pages = HashMap<Int, View>()
    private var current = -1

    override fun getInflaterLayout(): Int = R.layout.activity_video_list_scroll

    override fun initView() {
        findViewById<View>(R.id.iv_video_scroll_back).setOnClickListener { finish() }
        val pager = findViewById<VerticalViewPager>(R.id.vp_video_scroll)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = videos.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = LayoutInflater.from(container.context).inflate(R.layout.item_video_list_scroll, container, false)
                val video = videos[position]
                GlideUtil.getInstance().loadUrlNoDefaultImg(page.context, video.cover_url, page.findViewById<ImageView>(R.id.iv_video_scroll_cover))
                page.findViewById<TextView>(R.id.tv_video_scroll_nick).text = video.nickname?.let { "@$it" } ?: ""
                page.findViewById<TextView>(R.id.tv_video_scroll_title).text = video.describe ?: ""
                page.findViewById<View>(R.id.tv_video_scroll_comment).setOnClickListener {
                    HomeAddCommentDialogFragment().apply { arguments = Bundle().apply { putString("video_id", video.id) } }
                        .show(supportFragmentManager, "HomeAddCommentDialogFragment")
                }
                page.setOnLongClickListener {
                    VodeoLongClickDialogFragment().apply { arguments = Bundle().apply { putParcelable("video", video); putInt("position", position) } }
                        .show(supportFragmentManager, "VodeoLongClickDialogFragment")
                    true
                }
                container.addView(page)
                pages[position] = page
                // the page opened on may be selected before its view exists
                if (position == pager.currentItem) play(position)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                (obj as View).findViewById<VideoView>(R.id.vv_video_scroll).stopPlayback()
                container.removeView(obj)
                pages.remove(position)
            }
        }
        pager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = play(position)
        })
        pager.currentItem = intent.getIntExtra("pos", 0).coerceIn(0, maxOf(0, videos.size - 1))
    }

    private fun play(position: Int) {
        pages[current]?.findViewById<VideoView>(R.id.vv_video_scroll)?.stopPlayback()
        pages[current]?.findViewById<View>(R.id.iv_video_scroll_cover)?.visibility = View.VISIBLE
        current = position
        val page = pages[position] ?: return
        val url = videos[position].video_url
        if (url.isNullOrEmpty()) return
        page.findViewById<VideoView>(R.id.vv_video_scroll).apply {
            setVideoPath(url)
            setOnPreparedListener {
                it.isLooping = true
                page.findViewById<View>(R.id.iv_video_scroll_cover).visibility = View.GONE
            }
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        pages[current]?.findViewById<VideoView>(R.id.vv_video_scroll)?.pause()
    }

    override fun onResume() {
        super.onResume()
        pages[current]?.findViewById<VideoView>(R.id.vv_video_scroll)?.start()
    }
}
