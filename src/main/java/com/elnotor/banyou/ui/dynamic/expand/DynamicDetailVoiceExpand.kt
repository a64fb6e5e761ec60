package com.elnotor.banyou.ui.dynamic.expand

import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil
import com.elnotor.banyou.ui.dynamic.view.XVoiceWaveView
import com.elnotor.banyou.utils.MediaPlayerUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.Locale

/**
 * 语音动态详情：点击播放 / 停止语音，播放时波形动画
 */
class DynamicDetailVoiceExpand : DynamicDetailLayoutExpand() {
    override val layoutId = R.layout.item_dynamic_voice

    override fun bindContent(view: View, s: Msgdetail?) {
        val seconds = s?.voice_time ?: 0
        view.findViewById<TextView>(R.id.tv_voice_time).text = String.format(Locale.CHINA, "%02d:%02d", seconds % 3600 / 60, seconds % 60)
        val wave = view.findViewById<XVoiceWaveView>(R.id.voice_wave)
        wave.bodyWaveList.clear()
        VoiceUtil.get().addLine(wave)
        view.findViewById<View>(R.id.img_bg).setOnClickListener {
            if (MediaPlayerUtils.getInstance().isPlaying) {
                stopVoice()
            } else if (!s?.voice.isNullOrEmpty()) {
                GSYVideoManager.onPause()
                VoiceUtil.get().detailExpand = this
                MediaPlayerUtils.getInstance().play(s?.voice)
                wave.start()
            }
        }
    }

    override fun stopVoice() {
        MediaPlayerUtils.getInstance().stopPlayMusic()
        view?.findViewById<XVoiceWaveView>(R.id.voice_wave)?.stop()
    }
}
