package com.elnotor.banyou.utils

/** Lets one jump (into a live room, a page) through per second, so a double tap opens one screen. */
class OnlyOneClick private constructor() {
    private var lastJump = 0L

    /** True when the jump may go ahead. */
    val isClickJump: Boolean
        get() {
            val now = System.currentTimeMillis()
            if (now - lastJump < 1000) return false
            lastJump = now
            return true
        }

    companion object {
        private val instant = OnlyOneClick()

        @JvmStatic
        fun getInstant() = instant
    }
}
