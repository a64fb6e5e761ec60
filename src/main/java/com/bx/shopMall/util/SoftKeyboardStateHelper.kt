package com.bx.shopMall.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the root view's visible height: a shrink of more than a quarter of the screen means
 * the soft keyboard opened, and the listeners hear of each change of state once.
 */
class SoftKeyboardStateHelper(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = ArrayList<SoftKeyboardStateListener>()
    private var opened = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.rootView.height
        val keyboard = screenHeight - r.bottom
        if (!opened && keyboard > screenHeight / 4) {
            opened = true
            listeners.toList().forEach { it.onSoftKeyboardOpened(keyboard) }
        } else if (opened && keyboard <= screenHeight / 4) {
            opened = false
            listeners.toList().forEach { it.onSoftKeyboardClosed() }
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }
}
