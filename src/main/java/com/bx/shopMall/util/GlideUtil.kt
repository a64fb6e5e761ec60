package com.bx.shopMall.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads pictures (WebP included) into views: round, or cropped with round corners given in dp.
 */
class GlideUtil private constructor() {

    fun loadRound(context: Context, url: Any?, view: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }

    /** Round, with no placeholder while loading; errorRes when the picture cannot be had. */
    fun loadRoundUrlNoDefaultImg(context: Context, url: Any?, view: ImageView, errorRes: Int) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().error(errorRes)).into(view)
    }

    fun loadWebpCustomCorner(context: Context, url: Any?, view: ImageView, cornerDp: Float) {
        Glide.with(context).load(url).apply(corner(context, cornerDp)).into(view)
    }

    fun loadWebpDefaultCorner(context: Context, url: Any?, view: ImageView) {
        loadWebpCustomCorner(context, url, view, DEFAULT_CORNER_DP)
    }

    /** Default corners, with defaultRes shown while loading and when there is no picture. */
    fun loadWebpDefaultCornerDefaultImg(context: Context, url: Any?, view: ImageView, defaultRes: Int) {
        Glide.with(context).load(url)
            .apply(corner(context, DEFAULT_CORNER_DP).placeholder(defaultRes).error(defaultRes))
            .into(view)
    }

    private fun corner(context: Context, dp: Float) =
        RequestOptions().transforms(CenterCrop(), RoundedCorners(maxOf(1, DensityUtils.dip2px(context, dp))))

    companion object {
        const val DEFAULT_CORNER_DP = 5f
        private val instance = GlideUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
