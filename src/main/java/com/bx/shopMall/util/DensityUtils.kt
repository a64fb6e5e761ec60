package com.bx.shopMall.util

import android.content.Context
import android.view.View

object DensityUtils {

    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The screen width in px. */
    fun getWidthInPx(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    /** [width, height] of the view; a view not laid out yet is measured without limits first. */
    fun getViewSize(view: View): IntArray {
        if (view.width == 0 && view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            return intArrayOf(view.measuredWidth, view.measuredHeight)
        }
        return intArrayOf(view.width, view.height)
    }
}
