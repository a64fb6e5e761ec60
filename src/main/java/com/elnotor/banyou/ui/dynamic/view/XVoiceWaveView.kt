package com.elnotor.banyou.ui.dynamic.view

import android.content.Context
import android.util.AttributeSet
import me.xfans.lib.voicewaveview.VoiceWaveView

/** Voice-post wave bars (VoiceUtil sets them up, the voice player starts and stops them). */
class XVoiceWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VoiceWaveView(context, attrs)
