package com.elnotor.banyou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A FrameLayout that can be pulled down to dismiss the dialog it fills. */
public class PullDismissCommonLayout extends FrameLayout {
    public interface OnPullDismissListener extends PullDismissHelper.Listener {
    }

    private final PullDismissHelper helper = new PullDismissHelper(this);

    public PullDismissCommonLayout(Context context) {
        super(context);
    }

    public PullDismissCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullDismissListener(OnPullDismissListener listener) {
        helper.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return helper.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return helper.onTouchEvent(ev);
    }
}
