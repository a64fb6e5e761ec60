/*
 * A DrawerLayout that intercepts a gesture once it has moved past the touch slop mostly sideways.
 * Within the slop it defers to DrawerLayout's own decision. Past the slop but too steep, it
 * declines without asking DrawerLayout. ACTION_DOWN records the start point that every later
 * ACTION_MOVE is measured from. Both touch methods catch IllegalArgumentException from
 * DrawerLayout, print it and report false.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.support.v4.widget.DrawerLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

class CustomDrawerLayout : DrawerLayout {

    /**
     * Start point of the current gesture, set on ACTION_DOWN. Moves are measured from it, not from
     * the previous move.
     */
    private var mLastMotionX: Float = 0.toFloat()

    private var mLastMotionY: Float = 0.toFloat()

    private var mTouchSlop: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    /**
     * This constructor and the two-argument one set mTouchSlop. Through the one-argument
     * constructor it stays 0, so any movement at all counts as past the slop.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val configuration = ViewConfiguration.get(getContext())
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        try {
            val shouldIntercept: Boolean
            // A null event gives a null action, matches neither branch and falls through to the
            // super call after the when.
            val action = ev?.action
            val x = ev?.x
            val y = ev?.y
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastMotionX = x ?: 0f
                    mLastMotionY = y ?: 0f
                    shouldIntercept = super.onInterceptTouchEvent(ev)
                    return shouldIntercept
                }
                MotionEvent.ACTION_MOVE -> {
                    // x and y are non-null here because a matching action needs a non-null event.
                    // toInt truncates before squaring. With slop 8, a move of (7.9, 0) gives 7,
                    // and 49 is not above 64, so DrawerLayout decides.
                    val xDiff = Math.abs(x!! - mLastMotionX).toInt()
                    val yDiff = Math.abs(y!! - mLastMotionY).toInt()
                    val touchSlop = mTouchSlop
                    /**
                     * 采用勾股定理进行判断，大于 mTouchSlop即开始滑动
                     */
                    shouldIntercept = if (xDiff * xDiff + yDiff * yDiff > touchSlop * touchSlop) {
                        /**
                         * 如果x轴上的移动距离大于y轴上的4倍，那么此处应该拦截事件
                         */
                        if (xDiff > yDiff * 4) {
                            // Example: xDiff 20 and yDiff 4 give 416 > 64 and 20 > 16, so the
                            // gesture is intercepted. With yDiff 5, 20 > 20 is false and it is
                            // not.
                            true
                        } else {
                            // Past the slop but steep: returns false without consulting
                            // DrawerLayout, which leaves the move to the child views.
                            false
                        }
                    } else {
                        super.onInterceptTouchEvent(ev)
                    }
                    return shouldIntercept
                }
            }
            return super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            // After the exception is printed, control reaches the false return below, so the event
            // is not intercepted.
            ex.printStackTrace()
        }

        return false
    }

    /**
     * Same guard as the intercept path: an IllegalArgumentException from DrawerLayout is printed
     * and the event is reported unconsumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onTouchEvent(event)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }

        return false
    }

}
