package com.elnotor.banyou.ui.login.listener

import android.text.Editable
import android.text.TextWatcher

/** Hands the text after each change to [afterChanged]. */
class MyTextWatcher(private val afterChanged: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = afterChanged(s?.toString())
}
