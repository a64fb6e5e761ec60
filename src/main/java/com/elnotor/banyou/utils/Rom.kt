package com.elnotor.banyou.utils

import android.os.Build

/** The phone maker's system, for the status bar tweaks that only work there. */
object Rom {
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", true)

    fun isFlyme(): Boolean = Build.DISPLAY.contains("flyme", true) || Build.MANUFACTURER.equals("Meizu", true)
}
