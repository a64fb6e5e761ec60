/*
 * Switches the status bar icons between dark and light on two vendor systems by reaching hidden
 * fields and methods through reflection. Each method returns true only if its vendor hook was
 * found and applied, so a caller can try one method and fall back to the other.
 */
package com.elnotor.banyou.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarColorUtils {

    fun FlymeSetStatusBarLightMode(mActivity: Activity, dark: Boolean): Boolean {
        var result = false
        try {
            val win = mActivity.window
            val lp = win.attributes
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The flag field is static, so it is read with a null owner.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            if (dark) {
                // Dark sets the bit and light clears it while keeping the other bits: with value
                // 0b0101 and bit 0b0100, light gives 0b0001.
                value = value or bit
            } else {
                value = value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            // The window applies the changed flags only once its attributes are assigned back.
            win.attributes = lp
            result = true
        } catch (e: Exception) {

        }

        // Any reflection failure on a different system ends up here as false.
        return result
    }

    fun MIUISetStatusBarLightMode(activity: Activity, dark: Boolean): Boolean {
        var result = false
        val window = activity.window
        // A null window returns false.
        if (window != null) {
            val clazz = window.javaClass
            try {
                var darkModeFlag = 0
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                // The arguments are a flag value and a mask. Dark passes the flag as both, which
                // sets it, while light passes 0 under the mask, which clears it.
                val setExtraFlags = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag)//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag)//清除黑色字体
                }
                result = true
            } catch (e: Exception) {
                // This returns at once, so the standard flag step below is skipped.
                return false
            }

            try {
                // On API 23 and later the platform light status bar flag is also set. Errors here
                // are ignored and result stays true.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    } else {
                        // Setting 0 also clears every other system UI flag on the decor view.
                        activity.window.decorView.systemUiVisibility = 0 //清除黑色字体
                    }
                }
            } catch (e: Exception) {
            }
        }
        return result

    }
}
