package com.bx.shopMall.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView

class TextSpannableUtil {
    /** Shows text in the view with the picture resId before it; empty text leaves the view as it is. */
    fun addImage(text: String?, textView: TextView, resId: Int) {
        if (text.isNullOrEmpty()) return
        val span = SpannableString("   $text")
        span.setSpan(ImageSpan(textView.context, resId), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
    }
}
