/*
 * Sets a view's height to the status bar height from BarUtils; the view must already have layout
 * params.
 */
package com.bx.shopMall.util

import android.view.View

import com.star.baselibrary.util.BarUtils

object BarHeightUtil {
    val set: (View) -> Unit = {
        val lp = it.layoutParams
        lp.height = BarUtils.getStatusBarHeight()
        it.layoutParams = lp
    }

}
