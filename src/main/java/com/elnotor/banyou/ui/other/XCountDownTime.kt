/*
 * Wraps CountDownTimer so one lambda receives each tick's remaining milliseconds with false, then
 * 0 with true at the end.
 */
package com.elnotor.banyou.ui.other

import android.os.CountDownTimer

open class XCountDownTime : CountDownTimer {
    constructor(millisInFuture: Long, countDownInterval: Long) : super(
        millisInFuture,
        countDownInterval
    )

    /**
     * While this is unset, ticks are dropped, and a later setCallBack replaces the earlier one.
     */
    private var result: ((Long, Boolean) -> Unit)? = null


    fun setCallBack(result: (Long, Boolean) -> Unit) {
        this.result = result
    }

    override fun onTick(millisUntilFinished: Long) {
        result?.invoke(millisUntilFinished, false)
    }

    override fun onFinish() {
        result?.invoke(0, true)
    }
}
