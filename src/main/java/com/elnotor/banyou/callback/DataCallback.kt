package com.elnotor.banyou.callback

import com.elnotor.banyou.R
import com.kingja.loadsir.callback.Callback

/** The page of code 600, when the server has no data to give. */
class DataCallback : Callback() {
    override fun onCreateView(): Int = R.layout.callback_data
}
