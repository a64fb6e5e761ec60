package com.elnotor.banyou.anim;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Clears a live room's screen by a horizontal swipe: the animation view follows the finger to the
 * right and, once let go past a third of its width, slides out; a swipe to the left brings it back.
 */
public class TCSwipeAnimationController {
    private final int touchSlop;
    private View animationView;
    private float downX;
    private boolean moving;
    private boolean shown = true;

    public TCSwipeAnimationController(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        animationView = view;
    }

    /** True while the event belongs to a swipe. */
    public boolean processEvent(MotionEvent event) {
        if (animationView == null) return false;
        int width = animationView.getWidth();
        float dx = event.getRawX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                moving = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!moving && Math.abs(dx) > touchSlop && (shown ? dx > 0 : dx < 0)) moving = true;
                if (moving) animationView.setTranslationX(Math.max(0, Math.min(width, (shown ? 0 : width) + dx)));
                return moving;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moving) return false;
                moving = false;
                if ((shown ? dx : -dx) > width / 3f) shown = !shown;
                ObjectAnimator.ofFloat(animationView, "translationX", animationView.getTranslationX(), shown ? 0 : width)
                        .setDuration(200).start();
                return true;
            default:
                return moving;
        }
    }
}
