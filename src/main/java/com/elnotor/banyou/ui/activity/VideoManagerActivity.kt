package com.elnotor.banyou.ui.activity

import android.view.View
import android.widget.RadioGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.star.baselibrary.interf.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * 视频设置 (settings): the home feed shows one video a page ("FullScreen_Mode") or two columns
 * ("Staggered_Mode"); the choice is kept as "Homeview_VideoMode" and announced to the main screen.
 */
class VideoManagerActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = R.layout.activity_video_manager

    override fun initView() {
        findViewById<View>(R.id.iv_video_manager_back).setOnClickListener { finish() }
        val group = findViewById<RadioGroup>(R.id.rg_video_mode)
        group.check(if (MyApplication.getInstance().getProperty("Homeview_VideoMode") == "Staggered_Mode") R.id.rb_video_staggered else R.id.rb_video_full)
        group.setOnCheckedChangeListener { _, id ->
            MyApplication.getInstance().setProperty("Homeview_VideoMode", if (id == R.id.rb_video_staggered) "Staggered_Mode" else "FullScreen_Mode")
            EventBus.getDefault().post(MessageEvent("Homeview_VideoMode"))
        }
    }
}
