package com.elnotor.banyou.callback

import com.elnotor.banyou.R
import com.kingja.loadsir.callback.Callback

/** The page of a failed load; a tap reloads. */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.callback_error
}
