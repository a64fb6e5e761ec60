/*
 * A ViewPager whose paging can be switched off at runtime and whose setCurrentItem(Int) follows a
 * smooth-scroll flag.
 */
package com.elnotor.banyou.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class XViewPage : ViewPager {
    /**
     * When false, intercept returns false so children still get touches, and onTouchEvent returns
     * true so the pager consumes those touches without paging.
     */
    var isScroll = true
    constructor(context: Context):super (context)
    constructor(context: Context, attrs: AttributeSet?):super (context,attrs)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Any exception from ViewPager is printed, and the event is reported as not handled.
        try {
            return if (isScroll) super.onInterceptTouchEvent(ev) else false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return if (isScroll) {
                super.onTouchEvent(ev)
            } else true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    var isSmoothScroll = true

    /**
     * Routes the one-argument call through isSmoothScroll; when it is false, the pager jumps to
     * the page without animation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, isSmoothScroll)
    }

}
