/*
 * Eases a Float animation value from its start to its end along a curve that overshoots the end
 * and settles back onto it.
 */
package com.elnotor.banyou.anim;

import android.animation.TypeEvaluator;

/**
 * 回弹插值器
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float overshoot = 1.70158f;
    float mDuration = 0;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        return calculate(mDuration * fraction, startValue, endValue - startValue, mDuration);
    }
    public Float calculate(float t, float b, float c, float d) {
        // Needs a nonzero mDuration, since t is divided by d; t=0 gives b and t=d gives b+c.
        return c * ((t = t / d - 1) * t * ((overshoot + 1) * t + overshoot) + 1) + b;
    }
}
