package com.elnotor.banyou.utils

/** Drops a click that follows the last accepted one within half a second. */
object RepeatClickUtil {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** True when this click counts (it is not a repeat). */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClick < INTERVAL) return false
        lastClick = now
        return true
    }
}
