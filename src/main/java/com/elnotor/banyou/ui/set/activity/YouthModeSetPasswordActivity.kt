/*
 * Collects a new youth-mode password and makes no network call. The completed code goes in a
 * Bundle to YouthModeSurePasswordActivity with isSetPsw true, where the user must enter it again
 * to confirm.
 */
package com.elnotor.banyou.ui.set.activity

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.vciv.VerificationCodeInputView
import com.elnotor.banyou.view.new_view.MyToast

class YouthModeSetPasswordActivity : BaseActivity(), View.OnClickListener {

    internal var inputCode = ""

    override fun initView() {
        findViewById<VerificationCodeInputView>(R.id.vt_code).setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                // Null is stored as empty, so onClick rejects a code that never completed.
                inputCode = code ?: ""
            }

            override fun onInput() {
            }

        })
    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_sure).setOnClickListener(this)
    }



    override fun getInflaterLayout(): Int {
        return R.layout.activity_youth_mode_set_password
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
                    MyToast.show(this,"密码不能为空")
                    return
                }
                // The confirmation screen reads "password" as the value to compare against, and
                // "isSetPsw" true selects its set-password path.
                val bundle = Bundle()
                bundle.apply {
                    putString("password",inputCode)
                    putBoolean("isSetPsw",true)
                }

                startActivity(YouthModeSurePasswordActivity::class.java,bundle)
            }
        }
    }
}
