package com.elnotor.banyou.ui.login.util

/**
 * Platforms that ThirdLoginUtil.login maps to ShareSDK platform names.
 */
enum class ThirdType {
    QQ, WECHAT
}
