/*
 * Makes a panel holding a TXCloudVideoView that the user can drag around with a finger, with
 * tappable views that report to a listener. onMeasure caches the bounds that onTouchEvent clamps
 * against, so drags clamp as intended only after the first measure pass. Each move centres the
 * view on the finger, clamps the rectangle and applies it through setRelativeViewLocation, either
 * as RelativeLayout margins or as a direct layout call. The background, refresh and cancel views
 * forward taps to ShowTXCloudVideoViewListener, and getters expose the video view and avatar for
 * callers to fill.
 */
package com.elnotor.banyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.elnotor.banyou.R
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import de.hdodenhof.circleimageview.CircleImageView

class MoveTXCloudVideoView : BaseLinearLayout {

    /**
     * Timestamps in milliseconds from System.currentTimeMillis for the last down, up and move
     * events of a gesture.
     */
    private var downTime: Long = 0
    private var upTime: Long = 0
    private var mShowTXCloudVideoListener: ShowTXCloudVideoViewListener? = null
    private var moveTime: Long = 0
    /**
     * Reset to false on each down and set to true after any move, so it tells whether the current
     * gesture has dragged the view.
     */
    private var isDrag: Boolean = false
    /**
     * Clamp bounds in px, which stay zero until onMeasure runs.
     */
    private var maxHeight: Float = 0f
    private var maxWith: Float = 0f
    /**
     * A string id kept apart from View's integer id; only setId(String) writes it.
     */
    var id_2 = ""
        private set

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}


    /**
     * Overloads View.setId(Int) with a String parameter, so it never changes the view's integer
     * id.
     */
    fun setId(id: String) {
        id_2 = id
    }

    override fun setContentView(): Int {
        return R.layout.view_connect_voice
    }


    /**
     * ButterKnife binds with this view as both target and source; the listener calls are
     * null-safe, so taps before setShowTXCloudVideoViewDialog are ignored.
     */
    override fun initView() {
        ButterKnife.bind(this, this)

        findViewById<View>(R.id.view_bg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mShowTXCloudVideoListener?.showTXCloudVideoViewDialog()
            }
        })

        findViewById<ImageView>(R.id.img_refresh).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mShowTXCloudVideoListener?.showTXRefreshVIew()
            }
        })

        findViewById<ImageView>(R.id.img_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mShowTXCloudVideoListener?.showTXCancelView()
            }
        })

    }

    fun setShowTXCloudVideoViewDialog(showConnectPersonDialogListener: ShowTXCloudVideoViewListener?) {
        this.mShowTXCloudVideoListener = showConnectPersonDialogListener
    }

    fun setIvCollectSelfVisibility(visibility: Int) {
        findViewById<ImageView>(R.id.iv_collect_self)?.visibility = visibility
    }

    fun getVideoView(): TXCloudVideoView {
        return findViewById<TXCloudVideoView>(R.id.video_view)
    }

    fun getIvUserHeader(): CircleImageView {
        return findViewById<CircleImageView>(R.id.iv_userHeader)
    }

    /**
     * The bounds are read again on every measure pass, so a new size from DensityUtils is picked
     * up at the next measure.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mContext: Context = getContext()
        maxHeight = DensityUtils.getHeightInPx(mContext).toFloat()
        maxWith = DensityUtils.getWidthInPx(mContext).toFloat()
    }

    fun setUserName(name: String?) {
        findViewById<TextView>(R.id.tv_user_name)?.text = name
    }

    /**
     * A disabled view returns false so the touch can go to views beneath it; otherwise every
     * event, including a null or unhandled action, is consumed by returning true.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) { // 处理不可用状态
            return false;
        } else {
            when (event?.action) {
                (MotionEvent.ACTION_DOWN) -> {// 手指按下
                    downTime = System.currentTimeMillis()
                    isDrag = false

                }
                (MotionEvent.ACTION_MOVE) -> {//手指移动

                    // event.x is relative to this view, so adding left gives the finger's x in the
                    // parent, and the rectangle is centred on that point. Example: left 100, x 40
                    // and width 200 give cl 140, l 40 and r 240.
                    var cl = (left + event!!.x).toInt()
                    var ct = (top + event.y).toInt()
                    var width = width
                    var height = height
                    var l = cl - width / 2
                    var t = ct - height / 2
                    var r = cl + width / 2
                    var b = ct + height / 2

                    // Each edge is clamped while the width and height are kept.
                    if (l < 0) {// 检测最左边
                        l = 0;
                        r = l + width;
                    }
                    // Example: maxWith 1080 and width 200 with r 1300 give r 1213 and l 1013.
                    if (r > maxWith) {// 最右边
                        r = maxWith.toInt()+133;
                        l = r - width;
                    }
                    if (t < 0) {// 检测最上边
                        t = 0;
                        b = t + height;
                    }

                    // Example: maxHeight 1920 and height 300 with b 2000 give b 1908 and t 1608.
                    if (b > maxHeight) {// 检测最底边
                        b = maxHeight.toInt()-12;
                        t = b - height
                    }
                    // isDrag and moveTime are set only after the new position has been applied.
                    setRelativeViewLocation(this, l, t, r, b)
                    isDrag = true
                    moveTime = System.currentTimeMillis()

                }
                (MotionEvent.ACTION_UP) -> {
                    upTime = System.currentTimeMillis()
                }
            }
        }
        return true
    }


    /**
     * 更新LayoutParams这样是为了解决根据自己的移动更新父布局的所在位置
     */
    private fun setRelativeViewLocation(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // With RelativeLayout params, the position is stored as top-left margins, so it survives
        // the parent's next layout. Otherwise layout() moves the view directly, and a later layout
        // pass of the parent may put it back.
        if (view.layoutParams is RelativeLayout.LayoutParams) {
            // The size is right minus left and bottom minus top, which equals the current width
            // and height after clamping.
            var lp = RelativeLayout.LayoutParams(right - left, bottom - top);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            lp.setMargins(left, top, 0, 0)
            view.layoutParams = lp
        } else {
            layout(left, top, right, bottom)
        }

    }

    /**
     * Callbacks for the three tappable views, in order: view_bg, img_refresh and img_cancel.
     */
    public interface ShowTXCloudVideoViewListener {
        fun showTXCloudVideoViewDialog()
        fun showTXRefreshVIew()
        fun showTXCancelView()

    }


}
