/*
 * Runs QQ or WeChat authorization through ShareSDK and reports the result through one callback. A
 * single shared instance's login picks the platform name, clears any stored authorization, turns
 * on SSO, binds the activity and asks for user info. Success passes the PlatformDb to the
 * callback, while cancel or error passes a message string, so callers must check the argument's
 * type.
 */
package com.elnotor.banyou.ui.login.util

import android.app.Activity
import android.content.Context
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.star.baselibrary.util.AppConfig

/**
 * 授权回调
 */
typealias ThirdLoginListener = (platFormDb: Any) -> Unit

/**
 * 三方登录的辅助类
 */
class ThirdLoginUtil private constructor() {

    companion object {
        /**
         * Created on the first call to get and reused after that.
         */
        private var instance: ThirdLoginUtil? = null

        fun get(): ThirdLoginUtil {
            if (instance == null) {
                instance = ThirdLoginUtil()
            }
            return instance!!
        }
    }

    /**
     * 三方授权登录
     * @param c context
     * @param thirdType 三方类型 [ThirdType]
     * @param listener 回调
     */
    fun login(c: Context, thirdType: ThirdType?, listener: ThirdLoginListener) {

        var type = ""
        when (thirdType) {
            ThirdType.QQ -> {
                type = QQ.NAME
            }
            ThirdType.WECHAT -> {
                type = Wechat.NAME
            }
            else -> {
                type = ""
            }
        }
        val plat: Platform = ShareSDK.getPlatform(type)
        plat.removeAccount(true)
        plat.SSOSetting(true)
        // The cast throws if c is not an Activity, and the callbacks below also need it for
        // runOnUiThread.
        ShareSDK.setActivity((c as Activity))
        plat.showUser(null)
        plat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                i: Int,
                hashMap: HashMap<String?, Any?>?
            ) {
                // Only the user-info action is reported, so other completed actions never reach
                // the listener.
                if (i == Platform.ACTION_USER_INFOR) {
                    platform?.apply {
                        val platDB: PlatformDb = this.db
                        c.runOnUiThread {
                            // The flag is set before the listener runs, so the listener already
                            // sees it as true.
                            AppConfig.thirdLogin = true
                            listener.invoke(platDB)
                        }
                    }
                }
            }

            override fun onCancel(platform: Platform?, i: Int) {
                c.runOnUiThread {
                    listener.invoke("用户取消授权")
                    AppConfig.thirdLogin = false
                    // Removing the account again makes the next login authorize from scratch.
                    plat.removeAccount(true)
                }
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                c.runOnUiThread {
                    // Falls back to a fixed message when the throwable or its message is null.
                    val errorMsg = throwable?.message ?: "三方授权失败"
                    listener.invoke(errorMsg)
                    AppConfig.thirdLogin = false
                    plat.removeAccount(true)
                }
            }
        }
    }

}
