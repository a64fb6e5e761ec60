/*
 * Spins a view three full turns about its vertical centre line over three seconds, speeding up as
 * it goes. initialize records the centre and fixes the duration and interpolator.
 * applyTransformation then rotates a Camera for each frame and writes the result into that frame's
 * matrix.
 */
package com.elnotor.banyou.ui.other

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

class Rotate3dAnimation : Animation() {

    private var centerX = 0
    private var centerY = 0
    private val camera: Camera by lazy { Camera() }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        centerX = width / 2
        centerY = height / 2

        // Because these are set in initialize, they replace any duration or interpolator a caller
        // set earlier.
        duration = 3000
        interpolator = AccelerateInterpolator()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)

        val matrix: Matrix? = t?.matrix

        camera.save()
        // 1080 degrees is three turns, so an interpolated time of 0.5 gives 540 degrees.
        camera.rotateY(1080 * interpolatedTime)
        camera.getMatrix(matrix)
        // Shifting before and after the camera matrix moves the pivot from the top-left corner to
        // the view's centre.
        matrix?.preTranslate(-centerX.toFloat(), -centerY.toFloat())
        matrix?.postTranslate(centerX.toFloat(), centerY.toFloat())
        camera.restore()

    }
}
