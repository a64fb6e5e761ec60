/*
 * A floating coupon widget that the user can drag around the screen. setData stores the coupon id
 * and the fetched flag and shows the amount formatted in yuan. onMeasure records the screen size
 * in pixels as the drag bounds. onTouchEvent keeps the view's centre under the finger, clamped
 * inside those bounds, and places it through margins when the parent uses RelativeLayout params
 * and through layout() otherwise. A click on the view_get_coupons child passes cId to the stored
 * callback.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.TextSpannableUtil
import com.bx.shopMall.model.GoodsCouponModel

import java.text.DecimalFormat

/**
 * 悬浮优惠卷组件
 */
class LiveGoodsCouponWindowView : BaseLinearLayout, View.OnClickListener {
    /**
     * Stays 0 when the bean or its coupon_type_id is null.
     */
    var cId = 0//优惠券id
    private var upTime: Long = 0 //最后离开屏幕的时间
    private var downTime: Long = 0 // 第一次点击屏幕的时候
    private var moveTime: Long = 0// 移动的时间和第一次点击时间之差来区分是移动还是点击事件
    /**
     * Reset on every DOWN and set true on each MOVE; only this class can write it.
     */
    var isDrag = false //是否正在拖动
        private set
    /**
     * True only when fetched equals 1; a null bean gives false.
     */
    var isGetCoupon = false//是否领取了优惠券

    //计算可移动的最大距离x,y
    private var maxWith: Float = 0f
    private var maxHeight: Float = 0f
    private var clickCallBack: ((id: Int?) -> Unit)? = null

    fun setClickCallBack(c: (id: Int?) -> Unit) {
        clickCallBack = c
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setContentView(): Int {
        return R.layout.view_goods_coupon
    }

    override fun initView() {
        findViewById<View>(R.id.view_get_coupons).setOnClickListener(this)
    }

    /**
     * Keeps at most two decimals and drops trailing zeros: "12.50" gives "12.5", "10.00" gives
     * "10", "3.456" gives "3.46". Non-numeric text throws NumberFormatException.
     */
    val numberFormation: (String) -> String = { t -> DecimalFormat("#.##").format(t.toDouble()) }

    fun setData(bean: GoodsCouponModel.GoodsCouponDataModel?) {
        isGetCoupon = bean?.fetched == 1
        cId = bean?.coupon_type_id ?: 0
        // A null money value is shown as "0元".
        findViewById<TextView>(R.id.tv_money).text = "${numberFormation(bean?.money ?: "0")}元"
        // Runs after the text is set, so the styling applies to the new amount.
        TextSpannableUtil.textRegexSelectNumberBoldColor.invoke(
            findViewById(R.id.tv_money),
            DensityUtils.dip2px(context, 18f),
            true,
            R.color.red_FF2D52,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Bounds come from the whole screen in pixels, not from the parent's size, and are
        // refreshed on every measure pass.
        maxHeight = DensityUtils.getHeightInPx(context)
        maxWith = DensityUtils.getWidthInPx(context)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When disabled it returns false, so the touch is not consumed here.
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    isDrag = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Finger position in parent coordinates: the view's current left/top plus the
                    // touch offset inside the view. The locals declared below shadow View.left and
                    // View.top only after this point.
                    val moveX = (left + event.x).toInt()
                    val moveY = (top + event.y).toInt()
                    // Half the size centres the view on the finger. With width 200 and the finger
                    // at x 50, left is -50, so it is clamped to 0 and right becomes 200.
                    var maxLeft = width / 2
                    var maxTop = height / 2
                    var left = moveX - maxLeft //计算自己的x点
                    var top = moveY - maxTop //计算自己的y点
                    var right = moveX + maxLeft
                    var bottom = moveY + maxTop
                    if (left < 0) {
                        left = 0
                        right = width + left
                    }
                    // Checked after the left clamp. With a screen width of 1080 and the finger at
                    // 1050, right is 1150, so it becomes 1080 and left becomes 880.
                    if (right > maxWith) {
                        right = maxWith.toInt()
                        left = right - width
                    }
                    if (top < 0) {
                        top = 0
                        bottom = height + top
                    }
                    if (bottom > maxHeight) {
                        bottom = maxHeight.toInt()
                        top = bottom - height
                    }
                    setRelativeViewLocation(this, left, top, right, bottom)
                    isDrag = true
                    // Overwritten on each move, so at UP it holds the time of the last MOVE.
                    moveTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    upTime = System.currentTimeMillis()
                    // Only a press released within 200 ms is classified, by how long after the
                    // press the last move came.
                    if (upTime - downTime <= 200) {
                        val moveDuration = moveTime - downTime
                        when {
                            moveDuration < 200 -> {
                                //点击静止状态
                            }
                            moveDuration == 200L -> {
                                //恰好在这个时间范围，随意 点击静止状态
                            }
                            else -> {
                                //拖动状态
                            }
                        }
                    }
                }
            }
            // Consuming DOWN keeps the following MOVE and UP events coming to this view.
            return true
        } else {
            return false
        }
    }

    private fun setRelativeViewLocation(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // New params pin the view to the parent's top-left and encode the position as margins, so
        // it keeps its place on the parent's next layout pass.
        if (view.layoutParams is RelativeLayout.LayoutParams) {
            val params = RelativeLayout.LayoutParams(right - left, bottom - top)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            params.setMargins(left, top, 0, 0)
            view.layoutParams = params
        } else {
            // A direct layout() call moves the view, but a later layout pass of the parent can put
            // it back.
            layout(left, top, right, bottom)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Reports cId, which is 0 if setData has not supplied an id.
            R.id.view_get_coupons -> clickCallBack?.invoke(cId)
        }
    }
}
