/*
 * A floating goods card for a live stream. It shows a product's cover and price, counts down to
 * the activity's start and then to its end, and hides itself when there is no time left. setData
 * fills the card and picks the countdown, and spikeCountdown replaces the shared countTime, which
 * onDetachedFromWindow cancels. Touch handling lets the card be dragged within the screen bounds
 * that onMeasure caches. A short tap opens the goods detail page, and the img_go_spike button
 * opens the specification page.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.activity.MainGoodsDetailActivity
import com.elnotor.banyou.ui.live.activity.LiveGoodsProductSpecificationActivity
import com.elnotor.banyou.ui.live.entity.Good
import com.elnotor.banyou.ui.dynamic.expand.CountTime
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.star.baselibrary.util.TimeUtils

class LiveGoodsWindowView : BaseLinearLayout,View.OnClickListener {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var skuId: Int = 0//商品id
    /**
     * On the JVM this setter is named setId.
     */
    @set:JvmName("setId")
    var id_2: String = ""
    /**
     * Set on ACTION_DOWN and compared with upTime and moveTime to tell a tap from a drag.
     */
    private var downTime: Long = 0
    private var upTime: Long = 0
    var anchorId = ""
    /**
     * Reset on each ACTION_DOWN and set true once an ACTION_MOVE has repositioned the view; it can
     * be read from outside but is written only here.
     */
    var isDrag = false
        private set
    /**
     * Screen size in px, refreshed on every measure and used as the limits for dragging.
     */
    private var maxHeight: Float = 0.toFloat()
    private var maxWith: Float = 0.toFloat()

    /**
     * Not reset on ACTION_DOWN, so in a gesture with no moves it keeps an earlier time, moveTime -
     * downTime comes out negative, and the tap check passes.
     */
    private var moveTime: Long = 0

    /**
     * The single active timer; each new timer cancels the previous one so only one callback writes
     * tv_timing.
     */
    private var countTime: CountTime? = null


    override fun setContentView(): Int {
        return R.layout.view_goods_spike
    }

    override fun initView() {
        findViewById<ImageView>(R.id.img_go_spike).setOnClickListener(this)
    }

    fun setAnchorBean(aId: String?) {
        this.anchorId = aId ?: ""
    }

    fun setData(bean: Good?) {
        if (null != bean) {
            skuId = bean.goods_id.toInt()
            GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(context, bean.detail?.img,
                findViewById<ImageView>(R.id.image_goods_cover), R.mipmap.image_placeholder_long_2)
            // A missing detail or discount_price shows "¥0".
            findViewById<TextView>(R.id.tv_money).text = "¥" + (bean.detail?.discount_price?:"0")
            TextSpannableUtil.textRegexSelectNumberBoldColor(findViewById<TextView>(R.id.tv_money), DensityUtils.dip2px(context, 14f), true, R.color.gray_F8F8F8)
            // The activity times are treated as seconds and turned into millis, so 100 becomes
            // 100000; a missing value gives 0, which steers the branches below.
            val startTime = (bean.goods_activty?.start_time?.toLong()?:0L) * 1000
            val endTime = (bean.goods_activty?.end_time?.toLong()?:0L) * 1000
            Log.e("活动开始时间==", "startTime =$startTime /n endTime=$endTime")
            // Cancelling first means calling setData again never leaves two timers updating the
            // same text.
            this.countTime?.cancel()
            // A start time means counting to the start, then to the end, or hiding if there is no
            // end; only an end time means counting straight to the end; neither means hiding the
            // card.
            if (startTime > 0) {
                val countTime = CountTime(startTime, 1000)
                this.countTime = countTime
                countTime.start()
                countTime.setCallBack { time, isFinish ->
                    val t = TimeUtils.millis2String(time, TimeUtils.judgmentTime(time, false))
                    findViewById<TextView>(R.id.tv_timing).text = "距开始 $t"
                    // When the start countdown finishes, it hands over to the end countdown, or
                    // hides the card when there is no end time.
                    if (isFinish) {
                        countTime.cancel()
                        if (endTime == 0L) {
                            visibility = View.GONE
                        } else {
                            spikeCountdown(endTime)
                        }
                    }
                }
            } else if (endTime > 0) {
                spikeCountdown(endTime)
            } else {
                visibility = View.GONE
            }
        }
    }


    /**
     * Replaces any running timer with one that counts to endTime, shows the "还剩" text, and hides
     * the card when it finishes.
     */
    fun spikeCountdown(endTime: Long) {
        this.countTime?.cancel()
        val countTime = CountTime(endTime, 1000)
        this.countTime = countTime
        countTime.start()
        countTime.setCallBack { time, isFinish ->
            val day = TimeUtils.judgmentTime(time, false)
            val t = TimeUtils.millis2String(time, day)
            findViewById<TextView>(R.id.tv_timing).text = "还剩 $t"
            if (isFinish) {
                visibility = View.GONE
                countTime.cancel()
                countTime.onFinish()
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops timer callbacks from updating a view that is no longer attached.
        countTime?.cancel()
    }

    /**
     * 处理手指移动事件 防止移出屏幕
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bounds are the whole screen, not the parent's size.
        maxHeight = DensityUtils.getHeightInPx(context).toFloat()
        maxWith = DensityUtils.getWidthInPx(context).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                isDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                run {
                    // Event x and y are relative to this view, so adding left and top gives the
                    // finger's position in the parent, and the card is centred there. For example,
                    // left 100, x 30 and width 200 give subscript_left 130, a new left of 30 and a
                    // new right of 230.
                    var subscript_left = (left + event!!.x).toInt()
                    var subscript_top = (top + event!!.y).toInt()

                    val width = width
                    val height = height
                    var left = subscript_left - width / 2
                    var top = subscript_top - height / 2
                    var right = subscript_left + width / 2
                    var bottom = subscript_top + height / 2
                    // Left is clamped before right, so for a view wider than the screen the
                    // right-edge clamp wins; top and bottom work the same way.
                    if (left < 0) {
                        left = 0 + 0
                        right = left + width
                    }
                    if (right > maxWith) {
                        right = maxWith.toInt()
                        left = right - width
                    }

                    if (top < 0) {
                        top = 0 + 0
                        bottom = top + height
                    }
                    if (bottom > maxHeight) {
                        bottom = maxHeight.toInt()
                        top = bottom - height
                    }
                    setRelativeViewLocation(this@LiveGoodsWindowView, left, top, right, bottom)
                    isDrag = true
                    moveTime = System.currentTimeMillis()
                }
            }

            MotionEvent.ACTION_UP -> {
                upTime = System.currentTimeMillis()
                val space = upTime - downTime
                // It counts as a tap only if the finger is released within 200 ms of going down
                // and no move came within 200 ms of the down. A down at 0, a move at 250 and an up
                // at 150 would not open the detail page.
                if (space <= 200 && moveTime - downTime < 200) {
                    val intent = Intent(context, MainGoodsDetailActivity::class.java)
                    intent.putExtra("sku_id", skuId)
                    intent.putExtra("anchorId", anchorId)
                    context.startActivity(intent)
                }
            }
        }
        // Consuming every event while enabled keeps the MOVE and UP events coming to this view.
        return true
    }


    /**
     * Inside a RelativeLayout the position is stored as top-left margins on new params, so it
     * survives later layout passes. Otherwise layout() moves the view only until the parent lays
     * it out again.
     */
    private fun setRelativeViewLocation(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is RelativeLayout.LayoutParams) {
            val layoutParams = RelativeLayout.LayoutParams(right - left, bottom - top)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            layoutParams.setMargins(left, top, 0, 0)
            view.layoutParams = layoutParams
        } else {
            layout(left, top, right, bottom)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_go_spike -> {
                // The button does nothing when the anchor is the current user.
                if (anchorId == MyApplication.getInstance().userId_2) return
                val bundle = Bundle()
                bundle.putString("skuId", skuId.toString())
                bundle.putString("anchorId", anchorId)
                startActivity(LiveGoodsProductSpecificationActivity::class.java, bundle)
            }
        }
    }

    /**
     * Updates only the price, with the same symbol, "0" fallback and styling as setData.
     */
    fun setGoodsMoney(money: String?) {
        findViewById<TextView>(R.id.tv_money)?.text = "¥" + (money ?: "0")
        TextSpannableUtil.textRegexSelectNumberBoldColor(findViewById<TextView>(R.id.tv_money), DensityUtils.dip2px(context, 14f), true, R.color.gray_F8F8F8)
    }
}
