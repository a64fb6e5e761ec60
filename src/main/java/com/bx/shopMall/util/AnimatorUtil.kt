/*
 * Slides a view up or down by animating its y property, and spins a view briefly about its centre.
 * The downward slide dismisses the given dialog only when the animation ends, so the dialog stays
 * visible while it moves; the spin stops itself on a delayed callback, with no further call
 * needed.
 */
package com.bx.shopMall.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object AnimatorUtil {
    /**
     * 纵向向上移动
     */
    fun startVerticalUp(view: View?) {
        if (view != null) {
            // Moves y from the second value of DensityUtils.getViewSize(view) to 0 over 300 ms, so
            // the view finishes at the top of its parent.
            val animator = ObjectAnimator.ofFloat(view, "y",
                    DensityUtils.getViewSize(view)[1].toFloat(), 0f)
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * 纵向向下移动
     */
    fun startVerticalDown(view: View?, dialog: Dialog?) {
        if (view != null) {
            val animator = ObjectAnimator.ofFloat(view, "y",
                    0f, DensityUtils.getViewSize(view)[1].toFloat())
            animator.duration = 300
            animator.start()
            // The listener is added after start() but still gets the end callback, because the
            // animation finishes on a later frame; a null dialog just lets the slide finish.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?){}
                override fun onAnimationEnd(animation: Animator?) {
                    dialog?.dismiss()
                }
                override fun onAnimationCancel(animation: Animator?){}
                override fun onAnimationStart(animation: Animator?) {}
            })
        }
    }

    /**
     * 旋转控件
     */
    fun spinView(view: View?) {
        // Pivots at half the view's own width and height, and the linear interpolator keeps each
        // 800 ms turn at a constant speed.
        val animation = RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.interpolator = LinearInterpolator()
        animation.duration = 800
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        animation.startOffset = 10
        view?.setAnimation(animation)
        view?.startAnimation(animation)
        // 延时后停止旋转
        Handler().postDelayed({
            animation.cancel()
            view?.clearAnimation()
        }, 1500)
    }
}
