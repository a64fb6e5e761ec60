package com.bx.shopMall.util

import java.math.BigDecimal

object StringUtils {
    /** The whole part of a number given as text ("100.00" gives 100); 0 for empty or bad text. */
    @JvmStatic
    fun String2Int(value: String?): Int =
        value?.trim()?.toBigDecimalOrNull()?.setScale(0, BigDecimal.ROUND_DOWN)?.toInt() ?: 0

    /** Goods HTML made to fit the screen: images take the full width and keep their ratio. */
    @JvmStatic
    fun getNewContent(html: String?): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
            "<style>img{max-width:100%;width:100%;height:auto;}</style></head><body>" +
            (html ?: "") + "</body></html>"
}
