/*
 * A singleton red-envelope dialog that is set up through chained setters and then displayed with
 * show(). show() inflates a fresh layout, hands it to the shared BaseDialog, and switches between
 * open, timing, result and ended panels by toggling view visibility. When the bean is a Red,
 * show() stores its id and room id and either opens at once or runs a countdown first. Tapping the
 * open button plays a 3D rotation, and the grab request is sent only when that rotation ends; a
 * successful response shows the result panel and the amount. All state lives in the object's
 * fields, so the setters must run before show(), and each show() replaces the previous view and
 * timer.
 */
package com.elnotor.banyou.ui.other.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.entity.Red
import com.elnotor.banyou.ui.other.RedPackEnum
import com.elnotor.banyou.ui.other.Rotate3dAnimation
import com.elnotor.banyou.ui.other.TimeFormation
import com.elnotor.banyou.ui.other.XCountDownTime
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

/**
 * @Description 红包弹窗的实现类
 */

object LiveGrabRedEnvelopeDialog : View.OnClickListener {

    /**
     * The activity is used to inflate the layout and load the font, as the owner of the network
     * observer, and for toasts; if it is null, grabRedEnvelope sends nothing.
     */
    private var context: Activity? = null
    private var clickResult: ((String) -> Unit)? = null
    /**
     * Picks the panel that show() displays first; a Red bean can then switch it to the timing or
     * open panel.
     */
    private var packageEnum: RedPackEnum? = null //红包的枚举
    /**
     * Only a Red instance fills in the avatar, name, ids and countdown; any other value leaves
     * them untouched.
     */
    private var bean : Any? = null
    private var redPackageInterface: RedPackageInterface? = null
    /**
     * Each setter returns the same object so the calls can be chained before show().
     */
    fun setRedPackageInterface(redPackageInterface: RedPackageInterface?) : LiveGrabRedEnvelopeDialog{
        this.redPackageInterface =redPackageInterface
        return this
    }
    fun clickResult(c: ((String) -> Unit)) : LiveGrabRedEnvelopeDialog{
        this.clickResult = c
        return this
    }

    fun context(c: Activity?) : LiveGrabRedEnvelopeDialog{
        this.context = c
        return this
    }

    fun packageEnum(packageEnum: RedPackEnum?) : LiveGrabRedEnvelopeDialog{
        this.packageEnum = packageEnum
        return this
    }

    fun uiData(bean: Any?) : LiveGrabRedEnvelopeDialog{
        this.bean = bean
        return this
    }

    /**
     * Clearing the timer reference makes a running countdown's callback fail its identity check,
     * so it stops touching the view.
     */
    fun dismiss(){
        countDownTime = null
        // Returns early only when the activity is both destroyed and finishing; otherwise it
        // closes the shared dialog.
        if (context != null && context!!.isDestroyed && context != null && context!!.isFinishing) return
        BaseDialog.getInstance()?.dismiss()
    }

    /**
     * The layout currently shown; every panel method works on it and does nothing while it is
     * null.
     */
    private var view : View? = null
    private var isTiming = false
    /**
     * The active countdown. Callbacks compare themselves against this field by identity.
     */
    private var countDownTime: XCountDownTime? = null

    @SuppressLint("InflateParams")
    fun show(){
        // Dropping any earlier timer first stops it from updating the new layout.
        countDownTime = null
        if (context != null && context!!.isDestroyed) return
        view =  LayoutInflater.from(context).inflate(R.layout.dialog_grab_red_envelope, null)
        // Dismisses whatever the shared dialog is showing, then shows this layout centred and
        // cancelable.
        BaseDialog.getInstance()?.dismiss()?.isCancelable(true)?.setLayoutView(view)?.setWindow(0.0, 0.0)?.showCenter()
        view?.apply {
            context.apply {
                val fontFace = Typeface.createFromAsset(
                    assets,
                    "font/din1451alt_G.ttf"
                )
                // The custom font is applied only to the amount text.
                findViewById<TextView>(R.id.tv_money).typeface = fontFace
            }
            // All four clickable views route to onClick, which dispatches on the view id.
            findViewById<ImageView>(R.id.img_close).setOnClickListener(LiveGrabRedEnvelopeDialog)
            findViewById<TextView>(R.id.tv_red_package_timing).setOnClickListener (LiveGrabRedEnvelopeDialog)
            findViewById<ImageView>(R.id.img_open_red_package).setOnClickListener (LiveGrabRedEnvelopeDialog)
            findViewById<TextView>(R.id.tv_check_other_luck).setOnClickListener (LiveGrabRedEnvelopeDialog)

            // A null enum falls to the empty branch and keeps the layout's default visibility.
            when(packageEnum){
                RedPackEnum.OPEN-> openRedPack()
                RedPackEnum.TIMING-> redPackTiming()
                RedPackEnum.RESULT-> redPackResult()
                RedPackEnum.ENDS-> redPackEnd()
                else -> {}
            }

            bean.let {

                if (it is Red){
                    GlideUtil.getInstance()
                        .loadSquareDefaultCorner(view!!.context, it.avatar, findViewById<ImageView>(R.id.img_user_head))
                    // For example, the nickname "ABCDEFG" becomes "ABCD...的红包", and a short name
                    // such as "ABC" still gets "..." appended.
                    val name = if (it.nickname.length > 4) it.nickname.substring(0, 4) else it.nickname
                    val nameStr = "$name...的红包"
                    findViewById<TextView>(R.id.tv_user_name).text = nameStr
                    // 更新红包id和 roomId
                    redPackageId = it.id
                    roomId = it.room_id
                    if (it.timing_time == 0){ // 是否是定时为0，是就可以抢红包了
                        openRedPack()
                    } else {
                        redPackTiming()
                        // timing_time is passed straight through as the total length, with 1000 as
                        // the tick interval.
                        val time = XCountDownTime(it.timing_time.toLong(),1000)
                        // The field is set before start() so that the first callback already
                        // passes the identity check.
                        countDownTime = time
                        time.start()
                        // Ticks write the formatted remaining time. On finish, isTiming turns
                        // false and the open panel appears, unless another show, dismiss, result
                        // or end has replaced the timer.
                        time.setCallBack { millisUntilFinished, onFinish ->
                            if (countDownTime !== time) return@setCallBack
                            isTiming = !onFinish
                            if (!onFinish){
                                findViewById<TextView>(R.id.tv_red_package_timing).text = TimeFormation.time(millisUntilFinished)
                            } else {
                                openRedPack()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copied from the Red in show() and sent by grabRedEnvelope; if a later bean is not a Red, the
     * previous ids are kept.
     */
    private var redPackageId = 0
    private var roomId = 0


    /**
     *抢到红包的结果
     */
    fun redPackResult(){
            // Clears the timer so a pending finish callback cannot switch back to the open panel.
            countDownTime = null
            view?.apply {
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_grabbed).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_check_other_luck).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_timing).visibility = View.GONE
            }

    }

    /**
     *红包被抢完了
     */
    fun redPackEnd(){
         // Clears the timer for the same reason, then hides the open button and the timing text
         // and shows the sold-out title.
         countDownTime = null
         view?.apply {
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_grabbed).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_timing).visibility =View.VISIBLE
                findViewById<TextView>(R.id.tv_red_package_timing).visibility = View.GONE
                findViewById<ImageView>(R.id.img_open_red_package).visibility = View.GONE
                findViewById<ImageView>(R.id.img_red_package_bg_top).visibility = View.GONE
                findViewById<TextView>(R.id.tv_check_other_luck).visibility = View.VISIBLE
             findViewById<TextView>(R.id.tv_title_3).text = "手慢了，红包派完了"
         }
    }

    /**
     *抢到红包定时中的状态
     */
    private fun redPackTiming(){
         // This method does not clear the timer, because show() calls it just before starting the
         // countdown.
         view?.apply {
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_grabbed).visibility = View.GONE
                findViewById<TextView>(R.id.tv_red_package_timing).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_check_other_luck).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_timing).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_open_red_package).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title_3).text =   "恭喜发财，大吉大利"
         }
    }


    /**
     *打开红包
     */
    fun openRedPack(){
      // This method leaves the timer alone, because the countdown's finish callback is one of its
      // callers.
      view?.apply {
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_grabbed).visibility = View.GONE
                findViewById<TextView>(R.id.tv_red_package_timing).visibility = View.GONE
                findViewById<TextView>(R.id.tv_check_other_luck).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_red_envelopes_timing).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_open_red_package).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_title_3).text =  "恭喜发财，大吉大利"
      }
    }
    override fun onClick(v: View?) {
         when(v?.id) {
             R.id.img_close -> {
                 dismiss()
             }
             R.id.tv_red_package_timing -> {
                 MyToast.show(context, "请稍等...")
             }
             R.id.img_open_red_package -> {
                 // The tap only starts the rotation; the grab itself runs from the animation's end
                 // listener.
                 view?.findViewById<ImageView>(R.id.img_open_red_package)?.startAnimation(myAnimation)
             }
             R.id.tv_check_other_luck -> {
                 // The dialog is dismissed before the interface callback runs.
                 dismiss()
                 redPackageInterface?.onClickLookPang()
             }
         }
    }

    /**
     * Lazily built once, so every show() shares the same animation and listener.
     */
    private val  myAnimation: Rotate3dAnimation by lazy{
        val rotate3dAnimation = Rotate3dAnimation()
        rotate3dAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The network request starts only after the rotation completes.
                grabRedEnvelope()
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        rotate3dAnimation
    }

    internal fun grabRedEnvelope(){
        // The request body holds the ids stored by the most recent Red-backed show().
        val map = mapOf<String, Any>(
            // 房间id
            "room_id" to roomId,
            // 红包的id
            "red_id" to redPackageId
        )
        context?.let {
            AppApiService.getInstance().grabRedEnvelope(map, object : NetObserver<BaseResponse<Any>>(it, false) {
                override fun onSuccess(entity: BaseResponse<Any>?) {
                    Log.d("抢到红包====",GsonUtils.getInsatance().beanToJson(entity?.data))
                    redPackResult()
                    view?.apply {
                        // The response data's toString() is shown as the amount, falling back to
                        // "0" when the data is null.
                        findViewById<TextView>(R.id.tv_money).text = entity?.data?.toString()?:"0"
                    }
                }
                override fun onError(code: Int, msg: String?) {
                   // A null message is shown as an empty toast.
                   MyToast.show(context,msg?:"")
                }
                override fun disposable(disposable: Disposable?) {

                }

            })
        }
    }
}
