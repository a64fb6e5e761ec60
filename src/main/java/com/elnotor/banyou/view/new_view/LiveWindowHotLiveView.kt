/*
 * Floating, draggable live-stream preview. initView creates a TXLivePlayer and wires the close
 * button, and setData reads the room's jump target and pull URL, then starts playback through
 * initVideoPlayer, which picks the play type from the URL. onMeasure stores the bounds that
 * onTouchEvent uses to clamp dragging. The touch handler either moves the view under the finger
 * or, on a release with no move, opens room_jump and hides the view. Position changes go through
 * setRelativeViewLocation, which uses margins inside a RelativeLayout and a direct layout() call
 * otherwise.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.entity.response.bean.EnterRoomBean
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.SharedPreUtil
import com.elnotor.banyou.utils.TLog
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class LiveWindowHotLiveView : BaseLinearLayout {
    private var tabSize:Int = 0
    private var topSize:Int = 0
    /**
     * Null until initView runs; every player call uses ?. so calls made before then do nothing.
     */
    private var mTXLivePlayer: TXLivePlayer? = null
    /**
     * Starts at 0 and keeps the last detected type, so a URL that matches no rule is played with
     * whatever type was set before.
     */
    private var mPlayType: Int = 0
    @set:JvmName("setId")
    var itemId:String="";
    /**
     * Target handed to JsToJumpUtil when the view is tapped without dragging; set by setData.
     */
    private var room_jump:String="";

    /**
     * Set false on each press and true on any move event, with no distance threshold, so even a
     * tiny jitter counts as a drag.
     */
    var isDrag = false
        private set
    private var moveTime: Long = 0
    private var downTime: Long = 0
    private var upTime: Long = 0
    private var barSize: Int = 0
    private var maxHeight = 0f
    private var maxWith = 0f

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}


    override fun setContentView(): Int {
        return R.layout.view_window_hot_live
    }

    override fun initView() {
        mTXLivePlayer = TXLivePlayer(context)
        findViewById<ImageView>(R.id.img_close_new).setOnClickListener {
            // Pauses the stream before hiding; the player itself is not released here.
            mTXLivePlayer?.pause()
            visibility = View.GONE
        }
    }

    /**
     * 给视图赋值
     */
    fun setData(bean: EnterRoomBean.RoomBean){
        tabSize = SharedPreUtil.getInsatance().get(context, "tabSize", 0) as Int
        topSize = SharedPreUtil.getInsatance().get(context, "topSize", 0) as Int
        room_jump=bean.room_jump
        // Playback starts as soon as data is set, rendering into the video_view of the inflated
        // layout.
        initVideoPlayer(bean.pull, findViewById(R.id.video_view))
    }

    /**
     * 设置播放路径
     */
    protected fun initVideoPlayer(url: String?, txCloudVideoView: TXCloudVideoView) {
        txCloudVideoView.showLog(false)
        val config = TXLivePlayConfig()
        mTXLivePlayer?.setPlayerView(txCloudVideoView)

        // Cache auto-adjusts between 1 and 5 seconds, and the connection is retried up to 5 times
        // at an interval of 3.
        config.setAutoAdjustCacheTime(true)
        config.setCacheTime(5f)
        config.setMaxAutoAdjustCacheTime(5f)
        config.setMinAutoAdjustCacheTime(1f)
        config.setMaxCacheItems(2)
        config.setConnectRetryCount(5)
        config.setConnectRetryInterval(3)
        config.setEnableNearestIP(true)
        config.setMaxAutoAdjustCacheTime(5f)

        mTXLivePlayer?.setConfig(config)
        mTXLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
        mTXLivePlayer?.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        mTXLivePlayer?.enableHardwareDecode(true)
        // With a null or empty URL detection is skipped, but startPlay below is still reached with
        // the current mPlayType.
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            var path = uri.path

            if (TextUtils.equals(scheme, "rtmp")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP
            } else if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                if (path != null) {
                    // Keeps the text after the last dot, so a path like /live/a.flv gives flv; a
                    // path without a dot has lastIndexOf -1, so the whole path is kept and matches
                    // neither case.
                    path = path.substring(path.lastIndexOf(".") + 1)
                    if (TextUtils.equals(path, "flv")) {
                        mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV
                    } else if (TextUtils.equals(path, "m3u8")) {
                        mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS
                    }
                }
                TLog.error("scheme:$scheme,path:$path")
            }
        }

        mTXLivePlayer?.startPlay(url, mPlayType)


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Bounds are refreshed on every measure pass; before the first one the right and bottom
        // limits are 0.
        maxHeight = DensityUtils.getHeightInPx(context).toFloat()
        maxWith = DensityUtils.getWidthInPx(context).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When enabled the view consumes the whole gesture so it keeps receiving move and up
        // events; when disabled, false lets the touch fall through.
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    isDrag = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Finger position in parent coordinates: the view's left edge plus the touch x
                    // inside it. The view is then centred on this point.
                    val startX = (left + event.x).toInt()
                    val startY = (top + event.y).toInt()
                    //下面的代码可以获取位置
                    val width = width
                    val height = height
                    var left = startX - width / 2
                    var top = startY - height / 2
                    var right = startX + width / 2
                    var bottom = startY + height / 2

                    //限制左边右滑动
                    if (left < 0) {
                        // The left clamp runs before the right clamp, so a view wider than the
                        // bound ends up pinned to the right edge with a negative left.
                        left = 0
                        right = left + width
                    }

                    //限制最右边
                    if (right > maxWith) {
                        right = maxWith.toInt()
                        left = right - width
                    }

                    //限制头部
                    if (top < 0) {
                        top = 0
                        bottom = top + height
                    }
                    // The bottom keeps three quarters of the view's height clear of the bound.
                    // With height 300, size is 225; against maxHeight 1920, a finger at y 1800
                    // gives bottom 1950, which is clamped to 1695 with top 1395.
                    var size = height - height / 4
                    //限制尾部
                    if (bottom > maxHeight - size) {
                        bottom = maxHeight.toInt() - size
                        top = bottom - height
                    }

                    setRelativeViewLocation(this, left, top, right, bottom)
                    isDrag = true

                    moveTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    upTime = System.currentTimeMillis()

                    if (upTime - downTime <= 200 && moveTime - downTime < 200) {
                        val bundle = Bundle()
                        bundle.putString("id",itemId)
                        upTime = System.currentTimeMillis()
                        downTime = System.currentTimeMillis()
                    }
                    // Any move in this gesture suppresses the jump, so only a press and release
                    // with no move event opens room_jump and hides the view.
                    if (!isDrag) {
                        JsToJumpUtil.getInstance().JsTo(room_jump, context, "" , false)
                        visibility = View.GONE
                    }
                }

            }
            return true
        }
        return false
    }

    private fun setRelativeViewLocation(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Inside a RelativeLayout the position is kept as fixed-size params with left/top margins
        // from the parent's top-left, so it survives later layout passes. Otherwise layout()
        // places the view directly, and the parent's next layout pass may put it back.
        if (view.layoutParams is RelativeLayout.LayoutParams) {
            val layoutParams =
                RelativeLayout.LayoutParams(right - left, bottom - top)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            layoutParams.setMargins(left, top, 0, 0)
            view.layoutParams = layoutParams
        } else {
            layout(left, top, right, bottom)
        }
    }
}
