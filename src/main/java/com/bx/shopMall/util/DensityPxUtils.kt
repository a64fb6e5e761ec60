package com.bx.shopMall.util

import android.content.Context

object DensityPxUtils {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = DensityUtils.dip2px(context, dpValue)
}
