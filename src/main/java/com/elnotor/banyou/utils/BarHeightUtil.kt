/*
 * Sets a view's layout height to the status bar height, then reassigns the params so it applies.
 */
package com.elnotor.banyou.utils

import android.view.View

import com.star.baselibrary.util.BarUtils

object BarHeightUtil {
    val set: (View) -> Unit = {
        it.layoutParams.apply {
            height = BarUtils.getStatusBarHeight()
        }.also { lp ->
            it.layoutParams = lp
        }
    }
}
