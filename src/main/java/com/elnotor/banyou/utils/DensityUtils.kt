package com.elnotor.banyou.utils

import android.content.Context
import android.view.View

object DensityUtils {
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getWidthInPx(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    fun getHeightInPx(context: Context): Float = context.resources.displayMetrics.heightPixels.toFloat()

    /** [width, height] of the view, measured unconstrained when it has not been laid out yet. */
    fun getViewSize(view: View): IntArray {
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            return intArrayOf(view.measuredWidth, view.measuredHeight)
        }
        return intArrayOf(view.width, view.height)
    }
}
