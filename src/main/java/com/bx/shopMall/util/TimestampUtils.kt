/*
 * Formats a millisecond duration by replacing dd, HH, mm and ss in a pattern with zero-padded day,
 * hour, minute and second counts.
 */
package com.bx.shopMall.util

object TimestampUtils {
    private var ND = 1000 * 24 * 60 * 60
    private var NH = 1000 * 60 * 60
    private var NM = 1000 * 60
    private var NS = 1000

    /**
     * Example: 90061000 ms is 1 day, 1 h, 1 min and 1 s, so "dd:HH:mm:ss" gives "01:01:01:01".
     * Hours are taken as a remainder, so a pattern without dd drops the whole days.
     */
    fun timestampToFixedFormat(timestamp: Long, fixedFormat: String): String {
        var format = fixedFormat
        //天
        val day = timestamp / ND
        //小时
        val hour = timestamp % ND / NH
        //分钟
        val minute = timestamp % ND % NH / NM
        //秒
        val second = timestamp % ND % NH % NM / NS
        if (fixedFormat.contains("dd")) {
            format = fixedFormat.replace("dd", greaterThanNumber(day))
        }
        if (format.contains("HH")) {
            format = format.replace("HH", greaterThanNumber(hour))
        }
        if (format.contains("mm")) {
            format = format.replace("mm", greaterThanNumber(minute))
        }
        if (format.contains("ss")) {
            format = format.replace("ss", greaterThanNumber(second))
        }
        return format
    }

    /**
     * Pads one-digit values to two digits; values of 10 or more, such as 123 days, are printed in
     * full.
     */
    private fun greaterThanNumber(value: Long, num: Long = 10): String {
        return if (value >= num) value.toString() else "0$value"

    }
}
