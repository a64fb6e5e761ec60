package com.bx.shopMall.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideUtils {
    @JvmStatic
    fun loadImage(context: Context, url: Any?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    /** With defaultRes shown while loading and when there is no picture. */
    @JvmStatic
    fun loadImage(context: Context, url: Any?, view: ImageView, defaultRes: Int) {
        Glide.with(context).load(url).apply(RequestOptions().placeholder(defaultRes).error(defaultRes)).into(view)
    }
}
