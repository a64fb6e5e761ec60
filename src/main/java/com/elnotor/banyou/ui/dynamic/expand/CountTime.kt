/*
 * Forwards each tick and the finish of an Android CountDownTimer to one optional callback, and
 * keeps isStart true while time remains.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.os.CountDownTimer

class CountTime(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    var result: ((time: Long, isOver: Boolean) -> Unit)? = null
    var isStart = false

    //设置回调
    fun setCallBack(result: (time: Long, isOver: Boolean) -> Unit) {
        this.result = result
    }


    override fun onTick(millisUntilFinished: Long) {

        result?.invoke(millisUntilFinished, millisUntilFinished == 0L)
        // A final tick at zero clears isStart before onFinish reports 0 with isOver true.
        isStart = millisUntilFinished > 0


    }

    override fun onFinish() {
        result?.invoke(0, true)
        isStart = false

    }

}
