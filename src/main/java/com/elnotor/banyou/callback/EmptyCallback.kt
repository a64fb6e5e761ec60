package com.elnotor.banyou.callback

import com.elnotor.banyou.R
import com.kingja.loadsir.callback.Callback

/** The page of a list that came back empty. */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.callback_empty
}
