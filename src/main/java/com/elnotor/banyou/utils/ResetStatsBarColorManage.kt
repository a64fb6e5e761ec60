/*
 * Sets dark status bar icons on an activity, through vendor helpers when Rom reports Flyme or
 * MIUI, and then on API 23 and above through standard flags that also let content draw under the
 * bar.
 */
package com.elnotor.banyou.utils

import android.app.Activity
import android.os.Build
import android.view.View

/*
* 描述：适配清除原有各自手机厂商默认状态栏样式和自定义配色
*/
object ResetStatsBarColorManage {
    fun systemVersion(activity: Activity) {
        //状态栏颜色适配，和整体白色背景统一处理
        if (Rom.isFlyme()) {
            StatusBarColorUtils.FlymeSetStatusBarLightMode(activity, true)
        } else if (Rom.isMiui()) {
            StatusBarColorUtils.MIUISetStatusBarLightMode(activity, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            val decorView = window.decorView
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // The assignment replaces any flags already set on the decor view instead of adding to
            // them.
            decorView.systemUiVisibility = option
        }
    }
}
