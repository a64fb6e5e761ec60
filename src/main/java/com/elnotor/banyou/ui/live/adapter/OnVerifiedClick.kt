/*
 * Callback that reports a clicked list position with the clicked view's resource id.
 */
package com.elnotor.banyou.ui.live.adapter

import android.support.annotation.IdRes

interface OnVerifiedClick {

    fun click(position: Int,@IdRes id:Int)
}
