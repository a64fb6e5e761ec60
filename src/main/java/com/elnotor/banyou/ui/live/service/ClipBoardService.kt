package com.elnotor.banyou.ui.live.service

import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.elnotor.banyou.application.MyApplication

/**
 * 剪切板监听: copied text is kept as "slogan", which MainActivity.initSlogan sends to the server
 * (A:friendcodeto) on the next start to find the friend behind an invite code.
 */
class ClipBoardService : Service(), ClipboardManager.OnPrimaryClipChangedListener {

    private val clipboard by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        clipboard.addPrimaryClipChangedListener(this)
    }

    override fun onPrimaryClipChanged() {
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()?.trim()
        if (!text.isNullOrEmpty()) MyApplication.getInstance().setProperty("slogan", text)
    }

    override fun onDestroy() {
        clipboard.removePrimaryClipChangedListener(this)
        super.onDestroy()
    }
}
