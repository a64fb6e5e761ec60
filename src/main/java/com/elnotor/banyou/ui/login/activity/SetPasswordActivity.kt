package com.elnotor.banyou.ui.login.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig
import io.reactivex.disposables.Disposable

/**
 * 设置密码 for the "phone" extra: an SMS code ("reset_pwd") and the new password (A:resetPwd).
 */
class SetPasswordActivity : BaseActivity() {
    private var phone = ""
    private var timer: CountDownTimer? = null
    private val viewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LoginViewModel::class.java) }

    override fun getInflaterLayout(): Int = R.layout.activity_set_password

    override fun parseInt(bundle: Bundle?) {
        phone = bundle?.getString("phone") ?: ""
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_set_pwd_phone).text = "+" + AppConfig.COUNTRYCODE + " " + phone
        viewModel.smsCodeSendLiveData.observe(this, Observer { limit ->
            if (limit == null || limit <= 0) return@Observer
            val send = findViewById<TextView>(R.id.tv_set_pwd_send)
            send.isEnabled = false
            timer?.cancel()
            timer = object : CountDownTimer(limit * 1000L, 1000) {
                override fun onTick(left: Long) {
                    send.text = "${left / 1000}s"
                }

                override fun onFinish() {
                    send.isEnabled = true
                    send.setText(R.string.set_pwd_send)
                }
            }.start()
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_set_pwd_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_set_pwd_send).setOnClickListener { viewModel.sendSmsCode(phone, AppConfig.COUNTRYCODE, "reset_pwd") }
        findViewById<TextView>(R.id.tv_set_pwd_confirm).setOnClickListener {
            val code = findViewById<EditText>(R.id.et_set_pwd_code).text.toString()
            val password = findViewById<EditText>(R.id.et_set_pwd_password).text.toString()
            if (code.isEmpty() || password.length < 6) {
                MyToast.show(this, getString(R.string.set_pwd_invalid))
                return@setOnClickListener
            }
            val map = mapOf<String, Any>("phone" to phone, "code" to code, "password" to password)
            AppApiService.getInstance().resetPwd(map, object : NetObserver<BaseResponse<*>>(this, true) {
                override fun disposable(d: Disposable) {
                    addCompositeDisposable(d)
                }

                override fun onSuccess(response: BaseResponse<*>) {
                    MyToast.show(this@SetPasswordActivity, getString(R.string.set_pwd_done))
                    finish()
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(this@SetPasswordActivity, msg)
                }
            })
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
