/*
 * Formats a millisecond duration as clock text, adding hours only from one hour up.
 */
package com.elnotor.banyou.ui.other

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.TimeZone

object TimeFormation {

    @SuppressLint("SimpleDateFormat")
    fun time(time: Long): String {

        if (time == 0L) return "00:00"

        // Durations under an hour use mm:ss; longer ones add HH.
        val s = when {
            0 <= time && 60000 >= time -> "mm:ss"
            60000 <= time && 3600000 > time -> "mm:ss"
            else -> "HH:mm:ss"
        }

        val sdf = SimpleDateFormat(s)

        // GMT makes the value read as a plain duration, so 90000 gives 01:30 and 3700000 gives
        // 01:01:40.
        sdf.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return sdf.format(time)

    }
}
