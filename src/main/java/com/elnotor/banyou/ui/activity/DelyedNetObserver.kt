package com.elnotor.banyou.ui.activity

import android.os.Handler
import android.os.Looper

/** Delayed PK requests of a live room, posted with a token (room id + PK id) so that a PK end can cancel them. */
object DelyedNetObserver : Handler(Looper.getMainLooper())

/** Delayed PK work keyed by the PK id. */
object DelyedHandlerObserverByPK : Handler(Looper.getMainLooper()) {
    fun removeMessages(pkId: String) = removeCallbacksAndMessages(pkId)
}

/** Delayed work of an online PK, keyed by the PK id. */
object DelyedHandlerObserverByOnLinePK : Handler(Looper.getMainLooper()) {
    fun removeMessages(pkId: String) = removeCallbacksAndMessages(pkId)
}
