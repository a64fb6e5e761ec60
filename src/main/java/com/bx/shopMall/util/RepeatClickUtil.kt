package com.bx.shopMall.util

object RepeatClickUtil {
    private const val MIN_INTERVAL = 500L
    private var lastClick = 0L

    /** True for a click that comes at least MIN_INTERVAL ms after the last accepted one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClick < MIN_INTERVAL) return false
        lastClick = now
        return true
    }
}
