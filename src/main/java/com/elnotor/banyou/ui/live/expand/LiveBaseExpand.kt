/*
 * Extends BaseExpand with no-op hooks for countdowns, video visibility and playback, so each list
 * cell overrides only the ones it needs.
 */
package com.elnotor.banyou.ui.live.expand

import com.elnotor.banyou.ui.live.base.BaseExpand

abstract class LiveBaseExpand<T> : BaseExpand<T>() {

    open fun startCountTime(position: Int, isStartTime: Boolean) {
    }

    open  fun videoPlayVisible(isVisible: Boolean, position: Int) {
    }

    /**
     * The instance lock covers this empty body only; an override runs unsynchronized unless it
     * repeats the annotation.
     */
    @Synchronized
    open  fun startPlay(bean: T?, position: Int,seek:Long) {
    }

    @Synchronized
    open fun stopPlay(bean: T?, position: Int) {
    }

}
