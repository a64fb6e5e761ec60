package com.elnotor.banyou.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** The rank podium animations. */
public class PropertyAnimationUtils {
    private static final long DURATION = 500;

    /** Shows the view by fading it in. */
    public static void onAlpha(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(DURATION).start();
    }

    /** Shows the view dropping in from one height above its place; the listener may be null. */
    public static void onTranslationY(View view, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        float from = -Math.max(view.getHeight(), 100);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, 0f).setDuration(DURATION);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /** Floats the view up and down by distance pixels, over and over. */
    public static void floatAnim(View view, int distance) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -distance, 0f).setDuration(DURATION * 4);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animator.isStarted()) animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        animator.start();
    }
}
