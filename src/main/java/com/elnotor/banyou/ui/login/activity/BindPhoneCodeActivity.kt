package com.elnotor.banyou.ui.login.activity

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.elnotor.banyou.R
import com.mob.secverify.SecVerify
import com.mob.secverify.ui.component.LoginAdapter

/**
 * Carrier authorization page for binding this phone's number after a third-party sign-in
 * (SecVerify adapter): the SDK's own one-key button, a heading, and a link to bind another number.
 */
class BindPhoneCodeActivity : LoginAdapter() {
    override fun onCreate() {
        super.onCreate()
        titlelayout.visibility = android.view.View.GONE
        agreementCheckbox.isChecked = true
        val container = containerView as LinearLayout
        container.addView(TextView(activity).apply {
            setText(R.string.bind_phone_code_title)
            textSize = 20f
            gravity = Gravity.CENTER
            setPadding(0, 120, 0, 60)
        }, 0)
        container.addView(TextView(activity).apply {
            setText(R.string.bind_phone_code_other)
            gravity = Gravity.CENTER
            setPadding(0, 40, 0, 40)
            setOnClickListener {
                activity.startActivity(Intent(activity, TencentBindOtherPhoneActivity::class.java))
                SecVerify.finishOAuthPage()
            }
        })
    }
}
