package com.bx.shopMall.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipBoardUtil {
    /** Puts the text on the system clipboard. */
    @JvmStatic
    fun copy(text: String, context: Context) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
