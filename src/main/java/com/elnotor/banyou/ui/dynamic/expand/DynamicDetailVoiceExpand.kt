package com.elnotor.banyou.ui.dynamic.expand

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil
import com.elnotor.banyou.ui.dynamic.view.XVoiceWaveView

/** Detail page: a voice post (render_type 6); a tap plays or stops the recording. */
class DynamicDetailVoiceExpand : DynamicDetailPostExpand(R.layout.item_dynamic_voice) {
    private var player: MediaPlayer? = null

    override fun bindContent(view: View, s: Msgdetail?) {
        val seconds = s?.voice_time ?: 0
        view.findViewById<TextView>(R.id.tv_voice_time).text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        val wave = view.findViewById<XVoiceWaveView>(R.id.voice_wave)
        wave.bodyWaveList.clear()
        VoiceUtil.get().addLine(wave)
        view.findViewById<View>(R.id.img_bg).setOnClickListener {
            if (player != null) stopVoice() else play(s?.voice, wave)
        }
    }

    private fun play(url: String?, wave: XVoiceWaveView) {
        if (url.isNullOrEmpty()) return
        VoiceUtil.get().detailExpand = this
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener { it.start(); wave.start() }
            setOnCompletionListener { stopVoice() }
            prepareAsync()
        }
    }

    override fun stopVoice() {
        player?.release()
        player = null
        view?.findViewById<XVoiceWaveView>(R.id.voice_wave)?.stop()
    }
}
