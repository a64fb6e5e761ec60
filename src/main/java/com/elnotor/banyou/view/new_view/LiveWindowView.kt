/*
 * Floating, draggable product card shown during a live. setData fills the image, title and price
 * from a Good, and copies its ids and room data into fields and into MyApplication properties.
 * onTouchEvent moves the card under the finger within bounds stored by onMeasure. A short, still
 * tap opens a product detail screen chosen by goodsType: LiveProductDetailActivity for "0",
 * otherwise an implicit Intent action carrying the room's pull URL, id and cover.
 * setRelativeViewLocation applies each new position.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity
import com.elnotor.banyou.ui.live.entity.Good
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil

class LiveWindowView : BaseLinearLayout{
    @set:JvmName("setId")
    var itemId:String="";
     var goodsType:String="";
    var roomPull:String=""
    var roomId:String=""
    var roomCover:String=""
    /**
     * Parsed from the Good's goods_id with stringToInt, so a missing or non-numeric id becomes 0.
     */
    var goodsId=0
    var anchor_id="";
    /**
     * Set true on any move event; the tap check in ACTION_UP relies on timing and slop rather than
     * this flag.
     */
    var isDrag = false
        private set
    private var moveTime: Long = 0
    private var downTime: Long = 0
    private var upTime: Long = 0
    /**
     * Raw screen coordinates of the press, compared with the release position against the touch
     * slop.
     */
    private var downX = 0f
    private var downY = 0f

    private var maxHeight = 0f
    private var maxWith = 0f

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}


    override fun setContentView(): Int {
        return R.layout.view_live_explaining
    }

    override fun initView() {
        // Only hides the card; fields and MyApplication properties set by setData are left as they
        // were.
        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            visibility=View.GONE
        }
    }

    /**
     * 给视图赋值
     */
    fun setData(bean: Good){
        GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(context,bean.detail?.img,findViewById<ImageView>(R.id.img_content), R.drawable.aav);
        // A null or empty title is shown as blank text.
        findViewById<TextView>(R.id.tv_explain_title).text=if(bean.detail?.title.isNullOrEmpty())"" else bean.detail?.title;
        // A null or empty discount price is shown as 0.
        findViewById<TextView>(R.id.tv_money).text=if(bean.detail?.discount_price.isNullOrEmpty())"0" else bean.detail?.discount_price;
        itemId=bean.id.toString()
        goodsId=bean.goods_id.stringToInt();
        goodsType=bean.goods_type;
        roomPull=bean.url?:"";
        roomId=bean.room_id?:"";
        roomCover=bean.cover_url?:"";
        anchor_id=bean.anchorId.toString();
        // The same room and sku values are also stored as app-wide properties, so they outlive
        // this view; a null URL, room id or cover is stored as an empty string.
        MyApplication.getInstance().setProperty("live_room_pull",bean.url?:"")
        MyApplication.getInstance().setProperty("live_room_id",bean.room_id?:"")
        MyApplication.getInstance().setProperty("live_room_cover",bean.cover_url?:"")
        MyApplication.getInstance().setProperty("sku_id","$goodsId");

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Drag bounds come from DensityUtils and are refreshed on every measure pass.
        maxHeight = DensityUtils.getHeightInPx(context).toFloat()
        maxWith = DensityUtils.getWidthInPx(context).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes the whole gesture while enabled so move and up events keep arriving; returns
        // false when disabled.
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    downX = event.rawX
                    downY = event.rawY
                    isDrag = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Finger position in parent coordinates; the card is centred on it, then
                    // clamped.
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
                        // The left clamp runs first, so a card wider than the bound ends up pinned
                        // to the right edge.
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

                    //限制尾部
                    if (bottom > maxHeight) {
                        bottom = maxHeight.toInt()
                        top = bottom - height
                    }

                    setRelativeViewLocation(this, left, top, right, bottom)
                    isDrag = true

                    moveTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    upTime = System.currentTimeMillis()

                    // A tap means the release came within 200 ms of the press, the last move
                    // within 200 ms of it, and the finger stayed within the touch slop. With no
                    // move, moveTime is from an earlier gesture, lies before downTime, and so
                    // passes the check.
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    if (upTime - downTime <= 200 && moveTime - downTime < 200
                        && Math.abs(event.rawX - downX) <= slop && Math.abs(event.rawY - downY) <= slop) {
                        val bundle = Bundle()
                        // goodsId is sent as a string under "id" for both screens; the second
                        // screen also gets it as an Int under "sku_id".
                        bundle.putString("id",goodsId.toString())
                        bundle.putString("isAnchorType","0")
                        // goodsType "0" opens the in-app detail activity; any other value,
                        // including empty, sends an implicit Intent by action string.
                        if(goodsType=="0"){
                            startActivity(LiveProductDetailActivity::class.java,bundle);
                        }else {
                            bundle.putInt("sku_id",goodsId);
                            bundle.putString("anchorId",anchor_id);
                            bundle.putString("live_room_pull",roomPull);
                            bundle.putString("live_room_id",roomId);
                            bundle.putString("live_room_cover",roomCover);
                            // Started on the view's context with the room extras, while the branch
                            // above goes through startActivity(Class, Bundle).
                            context?.startActivity(Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg").putExtras(bundle));
                        }
                        upTime = System.currentTimeMillis()
                        downTime = System.currentTimeMillis()
                    }

                }

            }
            return true
        }
        return false
    }

    private fun setRelativeViewLocation(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Same placement as in LiveWindowHotLiveView: margins from the parent's top-left inside a
        // RelativeLayout, otherwise a direct layout() call that the parent's next layout pass may
        // override.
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
