/*
 * Requests a reset SMS code for the phone stored in MyApplication and shows that phone formatted
 * on screen. It then keeps the latest completed code from the input view, and on confirm submits
 * code, country code and phone to YouthModeViewModel.checkYouthModel. When openYouthLiveData emits
 * true, it opens YouthModeSurePasswordActivity with no extras, so that screen falls back to
 * isSetPsw false and treats the entry as leaving youth mode.
 */
package com.elnotor.banyou.ui.set.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.ui.set.viewmodel.YouthModeViewModel
import com.elnotor.banyou.utils.StringUtils
import com.elnotor.banyou.vciv.VerificationCodeInputView
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.util.AppConfig

class YouthModeForgetPasswordActivity : BaseActivity(), View.OnClickListener {

    /**
     * AndroidViewModelFactory.create builds a fresh instance on every call, so lazy keeps a single
     * LoginViewModel for the life of this activity.
     */
    private val loginViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LoginViewModel::class.java)

    }
    private val youthModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(YouthModeViewModel::class.java)
    }
    /**
     * Stays empty until the input view reports a complete code, and onClick refuses to submit
     * while it is empty.
     */
    internal var inputCode = ""


    override fun initView() {
        // The code is requested each time initView runs, before the user has entered anything.
        loginViewModel.sendSmsCode(MyApplication.getInstance().phone, AppConfig.COUNTRYCODE,"reset_pwd")
        findViewById<TextView>(R.id.tv_send_code_phone).text =  "已发送：" + StringUtils.getInsatance().phoneFormation(MyApplication.getInstance().phone) + "已发送验证码"

        // Only a true emission moves on, while false or null leaves the user on this screen.
        youthModel.openYouthLiveData.observe(this, Observer {
            if (it == true){
                startActivity(YouthModeSurePasswordActivity::class.java)

            }
        })
    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_sure).setOnClickListener(this)
        findViewById<VerificationCodeInputView>(R.id.vt_code).setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                // A null code is stored as empty, so the empty check in onClick also catches it.
                inputCode = code ?: ""
            }

            override fun onInput() {
            }

        })
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_youth_mode_forget_password
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_sure -> {
                if (inputCode.isEmpty()){
                    MyToast.show(this,"请输入密码")
                    return
                }
                // The map keys are the names checkYouthModel receives, and the phone is read again
                // here rather than cached.
                val map  = mapOf(
                    "code" to inputCode,
                    "phone_code" to AppConfig.COUNTRYCODE,
                    "phone" to MyApplication.getInstance().phone
                )
                youthModel.checkYouthModel(map,this)
            }
        }
    }
}
