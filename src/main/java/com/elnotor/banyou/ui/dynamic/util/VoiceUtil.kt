/*
 * Holds one lazily created VoiceUtil that styles voice-wave views and stops voice playback on the
 * expands last assigned to it. Callers store a list expand and a detail expand in the two fields.
 * stop() then posts each one's stopVoice onto its Activity's UI thread. addLine gives a wave view
 * fixed white line styling and a bar pattern with two mirrored peaks.
 */
package com.elnotor.banyou.ui.dynamic.util

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailVoiceExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicVoiceExpand
import com.elnotor.banyou.ui.dynamic.view.XVoiceWaveView
import me.xfans.lib.voicewaveview.WaveMode

class VoiceUtil private constructor() {

    /**
     * stop() acts on this only when it is a DynamicVoiceExpand at call time, so other
     * DynamicBaseExpand subtypes stored here are ignored.
     */
    var listExpand: DynamicBaseExpand? = null
    var detailExpand: DynamicDetailVoiceExpand? = null

    fun addLine(view: XVoiceWaveView?) {
        view?.let { it ->
            it.setShowGravity(Gravity.CENTER)
            it.setWaveMode(WaveMode.UP_DOWN)//上下模式
            it.setLineWidth(4F)
            it.setLineSpace(10F)
            it.setDuration(500L)
            it.setLineColor(Color.parseColor("#FFFFFF"))

            //添加线条
            it.addBody(4)
            // With the call above, heights climb 4 to 40 and fall back to 4 twice, giving 21 bars
            // whose two peaks sit at the 6th and 16th bars.
            it.addBody(8)
            it.addBody(16)
            it.addBody(24)
            it.addBody(32)
            it.addBody(40)
            it.addBody(32)
            it.addBody(24)
            it.addBody(16)
            it.addBody(8)
            it.addBody(4)
            it.addBody(8)
            it.addBody(16)
            it.addBody(24)
            it.addBody(32)
            it.addBody(40)
            it.addBody(32)
            it.addBody(24)
            it.addBody(16)
            it.addBody(8)
            it.addBody(4)
        }
    }

    fun stop() {
        if (listExpand is DynamicVoiceExpand) {
            listExpand?.context?.let {
                // If the context is not an Activity, nothing is posted and the voice keeps
                // playing.
                if (it is Activity) {
                    it.runOnUiThread {
                        // The field is read again when the runnable runs, so it stops whatever
                        // expand is assigned at that moment, or nothing if the field is null by
                        // then.
                        listExpand?.stopVoice()
                    }
                }
            }
        }

        // The field's declared type already matches, so this check only filters out null.
        if (detailExpand is DynamicDetailVoiceExpand) {
            detailExpand?.context?.let {
                if (it is Activity) {
                    it.runOnUiThread {
                        detailExpand?.stopVoice()
                    }
                }
            }
        }
    }


    companion object {
        /**
         * The getter builds the instance on first read, so get() does not hit null through this
         * getter.
         */
        private var instance: VoiceUtil? = null
            private set(value) {
                field = value
            }

            get() {
                if (field == null) {
                    field = VoiceUtil()
                }
                return field
            }

        fun get(): VoiceUtil {
            return instance!!
        }
    }

}
