package com.elnotor.banyou.widget.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A page (first child) with a menu (second child) that slides in from the right over 80% of the
 * width: by toggleRightSlide, or by a swipe to the left when scrolling is enabled. A swipe to the
 * right or a tap on the page closes it.
 */
public class SlideMenuLayout extends FrameLayout {
    public static final int SLIDE_MODE_LEFT = 1001;
    public static final int SLIDE_MODE_RIGHT = 1002;
    public static final int SLIDE_MODE_LEFT_RIGHT = 1003;

    private final List<OnSlideChangedListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private int slideMode = SLIDE_MODE_RIGHT;
    private boolean allowTogging = true;
    private boolean enableScrollView = true;
    private boolean rightOpen;
    private float downX;

    public SlideMenuLayout(Context context) {
        this(context, null);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setAllowTogging(boolean allowTogging) {
        this.allowTogging = allowTogging;
    }

    public void setEnableScrollView(boolean enableScrollView) {
        this.enableScrollView = enableScrollView;
    }

    public void addOnSlideChangedListener(OnSlideChangedListener listener) {
        listeners.add(listener);
    }

    public boolean isRightSlideOpen() {
        return rightOpen;
    }

    public void toggleRightSlide() {
        if (rightOpen) closeRightSlide();
        else openRightSlide();
    }

    public void openRightSlide() {
        if (rightOpen || !allowTogging || slideMode == SLIDE_MODE_LEFT) return;
        setRightOpen(true);
    }

    public void closeRightSlide() {
        if (rightOpen) setRightOpen(false);
    }

    private void setRightOpen(boolean open) {
        rightOpen = open;
        View menu = getChildCount() > 1 ? getChildAt(1) : null;
        float width = getWidth() * 0.8f;
        if (menu != null) {
            menu.getLayoutParams().width = (int) width;
            menu.setTranslationX(0);
            menu.setX(open ? getWidth() - width : getWidth());
        }
        if (getChildCount() > 0) getChildAt(0).animate().translationX(open ? -width : 0).setDuration(200).start();
        for (OnSlideChangedListener l : new ArrayList<>(listeners)) l.onSlideChanged(this, false, open);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        if (ev.getAction() != MotionEvent.ACTION_MOVE || !enableScrollView) return false;
        float dx = ev.getX() - downX;
        return rightOpen ? dx > touchSlop : dx < -touchSlop && allowTogging && slideMode != SLIDE_MODE_LEFT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return rightOpen;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (rightOpen && (dx > touchSlop || Math.abs(dx) <= touchSlop)) closeRightSlide();
            else if (!rightOpen && dx < -touchSlop) openRightSlide();
            return true;
        }
        return true;
    }
}
