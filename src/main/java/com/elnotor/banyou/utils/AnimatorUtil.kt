/*
 * Small helpers that animate views. They slide a view vertically with an ObjectAnimator on its y
 * property, can dismiss a dialog after the slide down, and spin a view for a short time.
 */
package com.elnotor.banyou.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object AnimatorUtil {
    /*
* View垂直方向上移
* */
    fun startVerticalUp(view: View?) {
        if (view != null) {
            // Animates y from the second value of DensityUtils.getViewSize to 0 over 300 ms,
            // moving the view to the top of its parent.
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "y",
                    DensityUtils.getViewSize(view)[1].toFloat(), 0.0f)
            animator.setDuration(300)
            animator.start()
        }
    }

    /*
    * View垂直方向下移
    * dialog 可为空
    * */
    fun startVerticalDown(view: View?, dialog: Dialog?) {
        if (view != null) {
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "y",
                    0.0f, DensityUtils.getViewSize(view)[1].toFloat())
            animator.setDuration(300)
            animator.start()
            // The dialog, if given, is dismissed once the 300 ms slide ends; a null view skips
            // both the animation and the dismiss.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    dialog?.dismiss()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
        }
    }

    /*
* 开始旋转View
* */
    fun spinView(view: View?) {
        // Rotates about the view's centre at one turn per 800 ms, repeating until it is cleared.
        val rotateAnimation = RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 800
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        rotateAnimation.startOffset = 10
        view?.animation = rotateAnimation
        view?.startAnimation(rotateAnimation)
        // Handler() binds to the calling thread's looper, so this must be called on a thread that
        // has one. The spin is cleared after 1500 ms, which is about 1.86 turns once the 10 ms
        // start offset is taken off.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                view?.clearAnimation()
                rotateAnimation.cancel()
            }


        }, 1500)
    }
}
