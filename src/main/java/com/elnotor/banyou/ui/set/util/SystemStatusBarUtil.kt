/*
 * Colours an activity's status bar from a colour resource and sets its icon and layout flags. From
 * API 21 the window paints the bar itself, and from API 19 a tint manager also paints it, so both
 * paths run on newer devices.
 */
package com.elnotor.banyou.ui.set.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

import com.netease.nim.uikit.common.media.imagepicker.view.SystemBarTintManager

object SystemStatusBarUtil {

    /**
     * 更改系统颜色
     */
    fun systemUpdateBarColor(c: Activity, color: Int, dark: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val w = c.window
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.statusBarColor = c.resources.getColor(color)//底色
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val mTintManager = SystemBarTintManager(c)
            mTintManager.setStatusBarTintEnabled(true)
            mTintManager.setStatusBarTintResource(color) //底色

        }

        val window = c.window
        val view = window.decorView

        // True adds the light-status-bar flag, which asks for dark icons; both branches lay
        // content out behind the bar.
        if (dark) {
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

    }
}
