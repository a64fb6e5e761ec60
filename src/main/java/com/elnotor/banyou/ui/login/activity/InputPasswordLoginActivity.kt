package com.elnotor.banyou.ui.login.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.LoginNetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.push.umeng.UmengPushUtil
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig

/**
 * 密码登录 for the number in the "phone" extra (A:accountLogin); "忘记密码" opens SetPasswordActivity.
 */
class InputPasswordLoginActivity : BaseActivity() {
    private var phone = ""

    override fun getInflaterLayout(): Int = R.layout.activity_input_password_login

    override fun parseInt(bundle: Bundle?) {
        phone = bundle?.getString("phone") ?: ""
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_pwd_phone).text = "+" + AppConfig.COUNTRYCODE + " " + phone
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_pwd_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_pwd_forget).setOnClickListener {
            startActivity(SetPasswordActivity::class.java, Bundle().apply { putString("phone", phone) })
        }
        findViewById<TextView>(R.id.tv_pwd_login).setOnClickListener {
            val password = findViewById<EditText>(R.id.et_pwd_password).text.toString()
            if (password.isEmpty()) {
                MyToast.show(this, getString(R.string.login_input_password))
                return@setOnClickListener
            }
            val map = mapOf<String, Any>("phone" to phone, "password" to password, "phone_code" to (AppConfig.COUNTRYCODE ?: "86"))
            AppApiService.getInstance().accountLogin(map, object : LoginNetObserver<BaseResponse<User>>(this, true) {
                override fun onSuccess(response: BaseResponse<User>) {
                    val user = response.data ?: return
                    MyApplication.getInstance().saveUserInfo(user)
                    UmengPushUtil.getInstance().addAlias()
                    AppManager.getInstance().finishActivity(LoginActivity::class.java, LoginModulePasswordActivity::class.java)
                    gotoActivity(MainActivity::class.java, true)
                    finish()
                }

                override fun onError(code: Int, errorMsg: String?) {
                    MyToast.show(this@InputPasswordLoginActivity, errorMsg)
                }
            })
        }
    }
}
