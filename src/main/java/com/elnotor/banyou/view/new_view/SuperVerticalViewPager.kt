/*
 * A vertical pager whose paging can be turned off at runtime through isScroll, which gates both
 * touch interception and touch handling.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import fr.castorflex.android.verticalviewpager.VerticalViewPager

class SuperVerticalViewPager : VerticalViewPager {
    /**
     * Read on every touch event, so a change takes effect from the next event.
     */
    var isScroll = true

    constructor(context: Context?) : super(context){

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Log.e("scrollView====",isScroll.toString())
        // When isScroll is false, touches are left to child views and this pager does not
        // intercept them.
        return if (isScroll){
            super.onInterceptTouchEvent(ev);
        }else{
            false
        }
    }

    /**
     * Returning false while disabled leaves the gesture unconsumed, so it passes back up to parent
     * views.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isScroll){
            super.onTouchEvent(ev)
        }else{
            false
        }
    }
}
