package com.bx.shopMall.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * "Added to cart": the goods picture flies on a curve from startView into endView while it
 * shrinks, then vanishes. Built with Builder; startAnim runs it once.
 */
class ShopCarAnimManager private constructor(private val builder: Builder) {

    enum class AnimModule { BIG_CIRCLE }

    interface AnimListener {
        fun setAnimBegin(shopCarAnimManager: ShopCarAnimManager)
        fun setAnimEnd(shopCarAnimManager: ShopCarAnimManager)
    }

    fun startAnim() {
        val activity = builder.activity ?: return
        val start = builder.startView ?: return
        val end = builder.endView ?: return
        val root = activity.window.decorView as ViewGroup
        val size = DensityUtils.dip2px(activity, if (builder.module == AnimModule.BIG_CIRCLE) 60f else 30f)
        val image = ImageView(activity)
        root.addView(image, FrameLayout.LayoutParams(size, size))
        GlideUtil.getInstance().loadRound(activity, builder.imageUrl, image)
        val s = center(start, root)
        val e = center(end, root)
        val cx = (s[0] + e[0]) / 2f
        val cy = minOf(s[1], e[1]) - size * 2f
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener {
                val t = it.animatedValue as Float
                val u = 1 - t
                image.translationX = u * u * s[0] + 2 * u * t * cx + t * t * e[0] - size / 2f
                image.translationY = u * u * s[1] + 2 * u * t * cy + t * t * e[1] - size / 2f
                image.scaleX = 1 - 0.7f * t
                image.scaleY = 1 - 0.7f * t
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    builder.listener?.setAnimBegin(this@ShopCarAnimManager)
                }

                override fun onAnimationEnd(animation: Animator) {
                    root.removeView(image)
                    builder.listener?.setAnimEnd(this@ShopCarAnimManager)
                }
            })
            start()
        }
    }

    private fun center(view: View, root: View): FloatArray {
        val v = IntArray(2).also { view.getLocationInWindow(it) }
        val r = IntArray(2).also { root.getLocationInWindow(it) }
        return floatArrayOf(v[0] - r[0] + view.width / 2f, v[1] - r[1] + view.height / 2f)
    }

    class Builder {
        internal var activity: Activity? = null
        internal var module = AnimModule.BIG_CIRCLE
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: AnimListener? = null
        internal var imageUrl: String? = null

        fun with(activity: Activity) = apply { this.activity = activity }
        fun animModule(module: AnimModule) = apply { this.module = module }
        fun startView(view: View) = apply { startView = view }
        fun endView(view: View) = apply { endView = view }
        fun listener(listener: AnimListener) = apply { this.listener = listener }
        fun imageUrl(url: String?) = apply { imageUrl = url }
        fun build() = ShopCarAnimManager(this)
    }
}
