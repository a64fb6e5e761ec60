package com.bx.shopMall.util

import android.content.Context
import android.widget.Toast

object MyToast {
    @JvmStatic
    fun show(context: Context?, msg: String) {
        if (context == null || msg.isEmpty()) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
