package com.elnotor.banyou.ui.login.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.activity.ChooseCountryListActivity
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.util.AppConfig

/**
 * 验证码登录: sends a login code to the typed number, then TencentBindSmsCodeActivity
 * ("vcLogin") takes the code and logs in.
 */
class VerificationCodeLoginActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LoginViewModel::class.java) }

    override fun getInflaterLayout(): Int = R.layout.activity_verification_code_login

    override fun initView() {
        findViewById<TextView>(R.id.tv_vc_area).text = "+" + AppConfig.COUNTRYCODE
        viewModel.smsCodeSendLiveData.observe(this, Observer {
            if (it != null && it > 0) {
                val bundle = Bundle()
                bundle.putString("phone", findViewById<EditText>(R.id.et_vc_phone).text.toString())
                bundle.putString("codeStats", "vcLogin")
                bundle.putInt("limit", it)
                startActivity(TencentBindSmsCodeActivity::class.java, bundle)
            }
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_vc_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_vc_area).setOnClickListener { startActivity(ChooseCountryListActivity::class.java, 291) }
        findViewById<TextView>(R.id.tv_vc_send).setOnClickListener {
            val phone = findViewById<EditText>(R.id.et_vc_phone).text.toString()
            if (phone.isEmpty()) MyToast.show(this, getString(R.string.login_input_phone))
            else viewModel.sendSmsCode(phone, AppConfig.COUNTRYCODE, "login")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 291 && resultCode == 292) {
            AppConfig.COUNTRYCODE = data?.getStringExtra("code")
            findViewById<TextView>(R.id.tv_vc_area).text = "+" + AppConfig.COUNTRYCODE
        }
    }
}
