package com.elnotor.banyou.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** The pull-down of the pull-to-dismiss layouts: a downward drag past a quarter of the height dismisses. */
public class PullDismissHelper {
    public interface Listener {
        void onPullDismiss(float distance);

        void onRelease(boolean consumed);
    }

    private final View view;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    Listener listener;

    PullDismissHelper(View view) {
        this.view = view;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getRawY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    boolean onTouchEvent(MotionEvent ev) {
        float distance = Math.max(0, ev.getRawY() - downY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                if (listener != null) listener.onPullDismiss(distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) listener.onRelease(distance > view.getHeight() / 4f);
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }
}
