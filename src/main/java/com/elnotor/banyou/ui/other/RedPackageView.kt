/*
 * Shows a red-packet badge with the packet count and a countdown for the first packet, and opens
 * the grab dialog when tapped. updateUI cancels any running XCountDownTime, keeps the first Red as
 * redBean, then either shows the fixed ready text at once or starts a countdown whose callback
 * updates the label and redBean. startRedPackage picks the dialog mode from the label text, so the
 * label doubles as state. The grab dialog calls back through RedPackageInterface to open the
 * lucky-rank dialog for the same redBean.
 */
package com.elnotor.banyou.ui.other

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.Red
import com.elnotor.banyou.ui.live.entity.RoomPackageBean
import com.elnotor.banyou.ui.other.dialog.LiveGrabRedEnvelopeDialog
import com.elnotor.banyou.ui.other.dialog.RedPackageInterface
import com.elnotor.banyou.ui.other.dialog.RedPackageLuckyRankDialog
import com.elnotor.banyou.view.new_view.BaseLinearLayout

class RedPackageView : BaseLinearLayout, View.OnClickListener, RedPackageInterface {

    private var redBean: Red? = null
    private var timing: Long = 0
    /**
     * Kept so a later updateUI or detaching from the window can stop a timer that would otherwise
     * keep writing to this view.
     */
    private var countDownTime: XCountDownTime? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initView() {

        findViewById<TextView>(R.id.tv_timing).setOnClickListener(this)
        // Tapping the badge and tapping the countdown label both end up in startRedPackage.
        setOnClickListener { startRedPackage() }
    }

    fun updateUI(bean: RoomPackageBean) {
        // A new packet list replaces the running countdown.
        countDownTime?.cancel()

        // Counts are capped for display: 150 shows "99...", while 99 shows "99".
        if (bean.count > 99) {
            findViewById<TextView>(R.id.tv_red_package_number).text = "99..."
        } else {
            findViewById<TextView>(R.id.tv_red_package_number).text = bean.count.toString()
        }


        // A null or empty list leaves redBean and the label unchanged.
        bean.redList?.takeIf { it.isNotEmpty() }?.let {

            redBean = it[0]

            if (it[0].timing_time == 0) {
                findViewById<TextView>(R.id.tv_timing).text = "立刻开抢"
            } else {
                // The extra 500 ms keeps the first ticks on the whole second, so timing_time 10
                // gives 10500 ms and shows 00:10 rather than 00:09.
                val millisInFuture = it[0].timing_time * 1000L + 500
                val xCountDownTime = XCountDownTime(millisInFuture, 1000)
                countDownTime = xCountDownTime
                xCountDownTime.start()

                xCountDownTime.setCallBack { time, isFinish ->
                    if (!isFinish) {
                        // Keeps redBean in step with the countdown, so a dialog opened mid-count
                        // receives the remaining value.
                        redBean?.timing_time = time.toInt()
                        findViewById<TextView>(R.id.tv_timing).text = TimeFormation.time(time)
                    } else {
                        redBean?.timing_time = 0
                        findViewById<TextView>(R.id.tv_timing).text = "立刻开抢"
                    }
                }
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks once the view leaves the window.
        countDownTime?.cancel()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_timing) {
            startRedPackage()
        }
    }

    /**
     * Opens the lucky-rank dialog for the current redBean.
     */
    override fun onClickLookPang() {
        RedPackageLuckyRankDialog
            .context(context as Activity)
            .uiData(redBean)
            .show()
    }

    private fun startRedPackage() {
        // The dialogs need an Activity, so any other context makes a tap do nothing.
        if (context is Activity) {

            // Any label other than the ready text means the countdown is still running, so the
            // dialog opens in TIMING mode; otherwise it opens in OPEN mode.
            if ("立刻开抢" != findViewById<TextView>(R.id.tv_timing).text.toString()) {

                LiveGrabRedEnvelopeDialog
                    .context(context as Activity)
                    .setRedPackageInterface(this)
                    .packageEnum(RedPackEnum.TIMING)
                    .uiData(redBean)
                    .show()

            } else {
                LiveGrabRedEnvelopeDialog
                    .context(context as Activity)
                    .setRedPackageInterface(this)
                    .packageEnum(RedPackEnum.OPEN)
                    .uiData(redBean)
                    .show()
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.view_red_package
    }
}
