package com.elnotor.banyou.view.new_view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A profile page that stretches its header picture (setmZoomView) when pulled down while fully
 * expanded; the pulled distance (px, 0 when let go) goes to the OnMoveRatioListener.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {
    public interface OnMoveRatioListener {
        void ratio(float yRatio);
    }

    private final int touchSlop;
    private View zoomView;
    private OnMoveRatioListener listener;
    private float downY;
    private boolean pulling;
    private int appBarTop;

    public CustomCoordinatorLayout(Context context) {
        this(context, null);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setOnMoveRatioListener(OnMoveRatioListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                ((AppBarLayout) getChildAt(i)).addOnOffsetChangedListener((bar, offset) -> appBarTop = offset);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && zoomView != null && appBarTop == 0
                && ev.getY() - downY > touchSlop) {
            pulling = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        float dy = Math.max(0, (ev.getY() - downY) / 2);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            setZoom(dy);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            setZoom(0);
        }
        return true;
    }

    private void setZoom(float dy) {
        float scale = zoomView.getHeight() == 0 ? 1 : 1 + dy / zoomView.getHeight();
        zoomView.setPivotY(0);
        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
        if (listener != null) listener.ratio(dy);
    }
}
