/*
 * Turns youth mode off once the user enters a password: the code input view stores its completed
 * content in inputCode, and the confirm button passes that code to closeYouthModel on the view
 * model. When openYouthLiveData then emits true, the screen saves youthModel as "0", posts a
 * YOUTH_MODEL event carrying false and finishes. A link on the forgot-password text opens the
 * recovery screen.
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
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.set.viewmodel.YouthModeViewModel
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.vciv.VerificationCodeInputView
import com.elnotor.banyou.view.new_view.MyToast
import org.greenrobot.eventbus.EventBus

class YouthModeCloseActivity : BaseActivity(), View.OnClickListener {
    private val viewModel: YouthModeViewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(YouthModeViewModel::class.java) }
    /**
     * Set only in onComplete. Because onInput leaves it unchanged, it keeps the last completed
     * code until a new one completes.
     */
    internal var inputCode = ""

    override fun getInflaterLayout(): Int =
        R.layout.activity_close_youth_mode


    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }


    override fun initView() {

        TextSpannableUtil.addTextClick(findViewById<TextView>(R.id.tv_forget_password), "找回密码", R.color.red_FF2D52) { startActivity(YouthModeForgetPasswordActivity::class.java) }
        viewModel.openYouthLiveData.observe(this, Observer {
            // Only an exact true counts here, so false and null are ignored. The opening screen,
            // by contrast, reacts to any non-null value.
            if (it == true) {
                val massageEvent = MassageEvent<Any>()
                massageEvent.msg = massageEvent.YOUTH_MODEL
                massageEvent.data = false
                MyApplication.getInstance().setProperty("youthModel", "0")
                EventBus.getDefault().post(massageEvent)
                finish()
            }
        })
    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_sure).setOnClickListener(this)
        findViewById<VerificationCodeInputView>(R.id.vt_code).setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(content: String?) {
                inputCode = content ?: ""
            }

            override fun onInput() {

            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_sure -> {
                // An empty code shows a toast and returns before any request is made.
                if (inputCode.isEmpty()) {
                    MyToast.show(this,"请输入密码")
                    return
                }
                viewModel.closeYouthModel(inputCode,this){

                }
            }
        }
    }
}
