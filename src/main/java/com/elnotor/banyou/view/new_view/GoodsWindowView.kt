/*
 * A floating small-window live video player that can be dragged around the screen and tapped to
 * open the live room. setData sets visibility, stores the room id and cover, and starts
 * TXVideoManager playback into vd_video. onTouchEvent moves the view under the finger, clamped to
 * the screen size cached in onMeasure, and treats a short undragged press as a tap. A tap starts
 * UmengLiveActivity with roomId and coverUrl, then destroy calls TXVideoManager's destroy and
 * finishes the hosting Activity 3 s later.
 */
package com.elnotor.banyou.view.new_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.push.umeng.UmengLiveActivity
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.TXVideoManager
import com.tencent.rtmp.ui.TXCloudVideoView

class GoodsWindowView : BaseLinearLayout {

    /**
     * Timestamps from System.currentTimeMillis for the latest down, up and move. ACTION_UP
     * compares them to tell a tap from a drag.
     */
    private var downTime: Long = 0

    private var upTime: Long = 0

    private var moveTime: Long = 0

    /**
     * Screen width and height in pixels, refreshed on every measure pass. Both are 0 until the
     * first onMeasure. The drag clamps the right and bottom edges to them.
     */
    private var maxWith = 0f

    private var maxHeight = 0f

    /**
     * Cleared on ACTION_DOWN and set by any ACTION_MOVE. Since there is no slop, even a one-pixel
     * move stops the gesture from counting as a tap.
     */
    var isDrag = false
        private set

    /**
     * Sent to UmengLiveActivity as room_id and room_cover on a tap. Each is empty when setData
     * received null.
     */
    var roomId:String = ""
    var coverUrl:String = ""

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setContentView(): Int = R.layout.view_goods_small_window

    override fun initView() {
        val imageView = findViewById<ImageView>(R.id.img_close)
        imageView?.setOnClickListener {
            // Hides the window without finishing the Activity, unlike destroy.
            visibility = View.GONE
            TXVideoManager.instance.destroy()
        }
    }

    fun setData(roomPull: String?,coverUrl:String?,roomId:String?) {
        // Visibility depends only on roomPull, and initPlay is called whether or not the window is
        // shown.
        visibility = if (roomPull.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.roomId = roomId.orEmpty()
        this.coverUrl = coverUrl.orEmpty()
        TXVideoManager.instance.initPlay(findViewById<TXCloudVideoView>(R.id.vd_video), roomPull, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The drag bounds are the whole screen from DensityUtils, not the parent's size.
        maxHeight = DensityUtils.getHeightInPx(context).toFloat()
        maxWith = DensityUtils.getWidthInPx(context).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    isDrag = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // event.x is relative to this view, so adding left and top gives the finger in
                    // parent coordinates, and the view is centred on it. Example: a 200×100 view
                    // at left 50, top 80 touched at (30, 40) gets centre (80, 120). That gives
                    // left -20, clamped to 0, so the bounds become (0, 70, 200, 170).
                    var left = (this.left + event!!.x).toInt()
                    var top = (this.top + event.y).toInt()
                    val viewWidth = width
                    val viewHeight = height
                    var right = left + viewWidth / 2
                    var bottom = top + viewHeight / 2
                    left -= viewWidth / 2
                    top -= viewHeight / 2
                    if (left < 0) {
                        left = 0
                        right = left + viewWidth
                    }
                    // Right is clamped after left, so a view wider than the screen ends with its
                    // right edge on the screen edge and a negative left.
                    if (right > maxWith) {
                        right = maxWith.toInt()
                        left = right - viewWidth
                    }
                    if (top < 0) {
                        top = 0
                        bottom = top + viewHeight
                    }
                    if (bottom > maxHeight) {
                        bottom = maxHeight.toInt()
                        top = bottom - viewHeight
                    }
                    setRelativeViewLocation(this, left, top, right, bottom)
                    isDrag = true
                    moveTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_UP -> {
                    upTime = System.currentTimeMillis()
                    // Counts as a tap only if the view was not dragged, up comes within 200 ms of
                    // down and the last move came within 200 ms of down. A moveTime left over from
                    // an earlier gesture is before downTime, so that check passes.
                    if (!isDrag && upTime - downTime <= 200 && moveTime - downTime < 200) {
                        JsToJumpUtil.getInstance().setLiveRoomType(-1)
                        val intent = Intent(context, UmengLiveActivity::class.java)
                        intent.putExtra("room_id",roomId)
                        intent.putExtra("room_cover",coverUrl)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                        upTime = System.currentTimeMillis()
                        downTime = System.currentTimeMillis()
                        // Tears down playback through TXVideoManager now; the Activity holding
                        // this view finishes 3 s later.
                        destroy()
                    }
                }
            }
            // Consumes every event while enabled so the view receives the whole gesture. When
            // disabled, the event is reported unconsumed.
            return true
        }
        return false
    }

    private fun setRelativeViewLocation(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Inside a RelativeLayout, the position is stored as new LayoutParams pinned to the
        // parent's top-left, with the bounds as margins, so it survives later layout passes. These
        // replace any rules the old params had. Other parents get a direct layout call, which
        // their next layout pass can override.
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

    fun destroy() {
        TXVideoManager.instance.destroy()
        // Handler() binds to the calling thread's Looper, so destroy must run on a thread that has
        // one, such as the main thread. Nothing is finished when the context is not an Activity.
        Handler().postDelayed({
            val activity = context as? Activity
            activity?.finish()
        }, 3000)
    }

}
