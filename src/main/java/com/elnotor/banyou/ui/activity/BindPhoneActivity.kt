package com.elnotor.banyou.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.BindPhoneResponse
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig
import io.reactivex.disposables.Disposable

/**
 * 绑定手机号 ("bind phone first" replies): phone and SMS code (A:sendSmsCode "bind_phone",
 * A:bindPhone); the account returned is saved.
 */
class BindPhoneActivity : BaseActivity() {
    private var timer: CountDownTimer? = null

    override fun getInflaterLayout(): Int = R.layout.activity_bind_phone

    override fun initListener() {
        findViewById<View>(R.id.iv_bind_phone_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_bind_phone_send).setOnClickListener {
            val phone = phone() ?: return@setOnClickListener
            AppApiService.getInstance().sendSmsCode(mapOf<String, Any>("scene" to "bind_phone", "phone" to phone, "phone_code" to (AppConfig.COUNTRYCODE ?: "86")),
                object : NetObserver<BaseResponse<BindPhoneResponse>>(this, false) {
                    override fun disposable(d: Disposable) = addCompositeDisposable(d)

                    override fun onSuccess(response: BaseResponse<BindPhoneResponse>) = countDown(response.data?.limit ?: 60)

                    override fun onError(code: Int, msg: String?) = MyToast.show(this@BindPhoneActivity, msg)
                })
        }
        findViewById<View>(R.id.tv_bind_phone_submit).setOnClickListener {
            val phone = phone() ?: return@setOnClickListener
            val code = findViewById<EditText>(R.id.et_bind_phone_code).text.toString().trim()
            AppApiService.getInstance().bindPhone(mapOf<String, Any>("phone" to phone, "code" to code, "phone_code" to (AppConfig.COUNTRYCODE ?: "86")),
                object : NetObserver<BaseResponse<User>>(this, true) {
                    override fun disposable(d: Disposable) = addCompositeDisposable(d)

                    override fun onSuccess(response: BaseResponse<User>) {
                        response.data?.let { MyApplication.getInstance().saveUserInfo(it) }
                        MyToast.show(this@BindPhoneActivity, getString(R.string.bind_phone_done))
                        finish()
                    }

                    override fun onError(code: Int, msg: String?) = MyToast.show(this@BindPhoneActivity, msg)
                })
        }
    }

    private fun phone(): String? = findViewById<EditText>(R.id.et_bind_phone_phone).text.toString().trim().ifEmpty {
        MyToast.show(this, getString(R.string.login_input_phone))
        null
    }

    private fun countDown(seconds: Int) {
        val send = findViewById<TextView>(R.id.tv_bind_phone_send)
        send.isEnabled = false
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(left: Long) {
                send.text = "${left / 1000}s"
            }

            override fun onFinish() {
                send.isEnabled = true
                send.setText(R.string.set_pwd_send)
            }
        }.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
