package com.elnotor.banyou.utils

/**
 * Remembers how the app was entered. After an automatic entry (splash, or leaving the login screen
 * as a guest) the next token error must not send the user to the login screen again, so the way is
 * handed out once and then forgotten.
 */
object LoginManager {
    @JvmField
    val waySplash = "splash"

    enum class JoinApp(val way: String) {
        SPLASH(waySplash)
    }

    private var joinWay = ""

    @JvmStatic
    fun joinAppWay(joinApp: JoinApp) {
        joinWay = joinApp.way
    }

    @JvmStatic
    fun isAutomaticJoinApp(): String {
        val way = joinWay
        joinWay = ""
        return way
    }
}
