package com.bx.shopMall.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.bx.shopMall.interfaces.OnLoopViewPagerListener;

/**
 * A banner pager that, while autoLoop is on, turns to the next page every INTERVAL ms (after the
 * last page back to the first) and reports every page turn to its listener.
 */
public class LoopViewPager extends ViewPager {
    static final long INTERVAL = 3000;
    private boolean looping;
    private OnLoopViewPagerListener loopListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int item = getCurrentItem() + 1;
                setCurrentItem(item >= adapter.getCount() ? 0 : item, item < adapter.getCount());
            }
            if (looping) postDelayed(this, INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (loopListener != null) loopListener.onPageListener(position);
            }
        });
    }

    public void autoLoop(boolean loop) {
        looping = loop;
        removeCallbacks(next);
        if (loop) postDelayed(next, INTERVAL);
    }

    public void setOnLoopViewPagerListener(OnLoopViewPagerListener listener) {
        this.loopListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) autoLoop(true);
    }
}
