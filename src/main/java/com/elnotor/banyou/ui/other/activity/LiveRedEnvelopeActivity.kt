/*
 * Shows a dialog-styled screen where the user enters a red-envelope amount and count and can pick
 * a send delay. Sending validates the inputs and the room id, then posts a "sendRedPacket"
 * MessageEvent on the default EventBus with a map of string parameters. After posting, the screen
 * closes. delayTime starts at "0" and changes only through SendRedPackageTimeDialog, which this
 * screen dismisses again on pick and on destroy.
 */
package com.elnotor.banyou.ui.other.activity

import android.app.Activity
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.other.dialog.SendRedPackageTimeDialog
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.interf.MessageEvent

import org.greenrobot.eventbus.EventBus

class LiveRedEnvelopeActivity : Activity(), View.OnClickListener {

    private var roomId = ""

    private var selectTime = "0"
    private var delayTime = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_red_envelope)
        roomId = savedInstanceState?.getString("roomId", "") ?: ""
        // This overwrites the value read just above, so roomId ends up holding the intent extra.
        // When that extra is absent, roomId is empty and sending is refused.
        roomId = intent.extras?.getString("roomId", "") ?: ""
        // Makes the window span the full width while its height wraps the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<ConstraintLayout>(R.id.layout_5).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.layout_6).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlParent).setOnClickListener(this)
        findViewById<Button>(R.id.btn_send_red_envelope).setOnClickListener(this)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.dialog_activity_cencer, R.anim.dialog_activity_finish)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            (R.id.btn_send_red_envelope) -> {
                //发布红包给到直播间进行处理
                if (findViewById<EditText>(R.id.et_fill_quantity).text.isNullOrEmpty()) {
                    MyToast.show(this, "请填写红包金额")
                    return
                }
                if (findViewById<EditText>(R.id.et_number_red_packets).text.isNullOrEmpty()) {
                    MyToast.show(this, "请填写红包个数")
                    return
                }
                if (roomId.isEmpty()) {
                    MyToast.show(this, "房间信息错误")
                    return
                }
                // price and num are sent as the user typed them, trimmed. timing_time is
                // delayTime, which is "0" unless a delay was picked.
                val map = mapOf(
                        Pair("price", findViewById<EditText>(R.id.et_fill_quantity).text.toString().trim()),
                        Pair("num", findViewById<EditText>(R.id.et_number_red_packets).text.toString().trim()),
                        Pair("title", "11"),
                        Pair("send_mode", "1"),
                        Pair("red_type", "0"),
                        Pair("timing_time", delayTime)
                )
                EventBus.getDefault().post(MessageEvent("sendRedPacket", map))
                finish()
            }
            (R.id.rlParent) -> {
                // Tapping the outer layout closes the screen without sending anything.
                finish()
            }
            (R.id.layout_5) -> {
                //选择延迟时间
                SendRedPackageTimeDialog.context(this)
                        .setDialogTitle("选择延迟时间")
                        .clickResult {
                            // A null pick leaves delayTime and the label unchanged. The dialog is
                            // dismissed whether or not a time was picked.
                            if (it != null) {
                                delayTime = it.timeS
                                findViewById<TextView>(R.id.tv_red_envelope_delay_time).text = it.timeMsg
                            }
                            SendRedPackageTimeDialog.dismiss()
                        }
                        .show()
            }
        }
    }

    override fun onDestroy() {
        // Closes any delay dialog still showing before the activity is torn down.
        SendRedPackageTimeDialog.dismiss()
        super.onDestroy()
    }
}
