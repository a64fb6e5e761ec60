/*
 * Adds GrassTagView tags to this RelativeLayout at a fixed start position and passes each tag's
 * move callbacks (x, y, isUp) on to one listener set with setOnMoveViewLayout. If displayRangeView
 * is set before addTag, its current size becomes the limits given to each new tag. Intercepting is
 * turned off, so touches reach the tags themselves.
 */
package com.elnotor.banyou.thr.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.view.new_view.GrassTagView
import com.star.baselibrary.entity.SearchShopBean

@SuppressLint("NewApi")
class GrassTagLayout : RelativeLayout{
    constructor(context: Context?) : super(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Read only inside addTag, so setting it later does not change tags already added.
     */
    private var displayRangeView: View?=null

    fun setDisplayRangeView(view: View?){
        displayRangeView=view
    }

    fun setOnMoveViewLayout(moveXY: (x: Int?, y: Int?, isUp: Boolean?) -> Unit) {
        onMoveXY = moveXY
    }

    private var onMoveXY: ((x: Int?, y: Int?, isUp: Boolean?) -> Unit)? = null

    var startX: Int=0
    var startY: Int=0
    var startTouchViewLeft=0
    var startTouchViewTop=0
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returning false never takes a gesture away from a child, so each tag gets its own stream of
     * touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
    }

    fun addTag(bean: SearchShopBean.ListBean?) {
        val tagView = GrassTagView(context)
        tagView.isMove = true
        displayRangeView?.let {
            tagView.maxHeight = it.height.toFloat()
            tagView.maxWith = it.width.toFloat()
        }

        addView(tagView)
        val width: Int = DensityUtils.getViewSize(tagView)[0]
        val height: Int = DensityUtils.getViewSize(tagView)[1]
        // addView must run first, because it gives the tag the RelativeLayout.LayoutParams this
        // cast needs.
        val lp= tagView.layoutParams as LayoutParams
        val dis=500
        // Compared against this layout's width, not the tag's
        if (dis>this.width) {
            // Example: with this layout 400 px wide and the tag 120 px wide, leftMargin = 400 -
            // 120 = 280.
            lp.leftMargin=this.width-width
            tagView.isLeft = false
            tagView.isRight = true
        }else{
            lp.leftMargin=dis
        }

        // Example: with this layout 800 px tall and the tag 100 px tall, 1000 + 100 is more than
        // 800, so topMargin becomes 700 and the tag sits on the bottom edge.
        val yDis=1000

        lp.topMargin=yDis
        if(lp.topMargin<0)lp.topMargin=0
        else if(lp.topMargin+height>this.height) lp.topMargin=this.height-height
        tagView.layoutParams=lp

        tagView.setUpdateUI(bean)
        // The relay reads onMoveXY at call time, so a listener set after addTag still gets moves
        // from tags added earlier.
        tagView.setOnMoveViewLayout { x, y, isUp ->
            onMoveXY?.invoke(x,y,isUp)
        }
    }

}
