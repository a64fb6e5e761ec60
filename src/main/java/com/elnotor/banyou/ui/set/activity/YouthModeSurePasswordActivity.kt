/*
 * Confirms a youth-mode password, either to turn the mode on or to leave it, depending on isSetPsw
 * from the incoming bundle. On confirm, set mode first requires the new entry to equal the
 * password from the previous screen, and both paths then call openYouthModel. Each true emission
 * of openYouthLiveData either calls closeYouthModel or finishes the flow, and releasePsw decides
 * which. Finishing opens MainActivity, posts a YOUTH_MODEL event carrying isSetPsw, stores the
 * "youthModel" property as "1" or "0", shows a toast and closes this screen.
 */
package com.elnotor.banyou.ui.set.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.set.viewmodel.YouthModeViewModel
import com.elnotor.banyou.vciv.VerificationCodeInputView
import com.elnotor.banyou.view.new_view.MyToast

import org.greenrobot.eventbus.EventBus

class YouthModeSurePasswordActivity : BaseActivity(), View.OnClickListener {

    /**
     * True only when the set-password screen passed it, and false when the key or the bundle is
     * missing.
     */
    internal var isSetPsw = false
    internal var inputCode = ""
    /**
     * The first entry from the set-password screen, compared against inputCode only when isSetPsw
     * is true.
     */
    internal var password = ""
    /**
     * While true, a true emission in leave mode calls closeYouthModel instead of finishing.
     */
    var releasePsw = true
    val youthModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(YouthModeViewModel::class.java)

    }

    override fun parseInt(bundle: Bundle?) {
        // A null bundle or a missing key gives an empty password and isSetPsw false.
        password = bundle?.getString("password","") ?: ""
        isSetPsw = bundle?.getBoolean("isSetPsw",false) ?: false

    }

    override fun initView() {
        findViewById<VerificationCodeInputView>(R.id.vt_code).setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                inputCode = code ?: ""
            }

            override fun onInput() {
            }

        })
        youthModel.openYouthLiveData.observe(this, Observer {
            if (it == true){
                // Leaving youth mode: the entered password is used to close it first
                if (!isSetPsw && releasePsw){
                    // If the callback reports release as true, releasePsw becomes false and the
                    // next true emission finishes. If it reports false, releasePsw stays true and
                    // the next emission tries closing again.
                    youthModel.closeYouthModel(inputCode,this){ release ->
                        releasePsw = !release
                    }
                }else{
                    startActivity(MainActivity::class.java)
                    val event = MassageEvent<Any>()
                    event.msg = event.YOUTH_MODEL
                    // Receivers get true after youth mode was set and false after it was left.
                    event.data = isSetPsw
                    EventBus.getDefault().post(event)
                    // The stored "1" or "0" mirrors the event data, so both report the same mode.
                    MyApplication.getInstance().setProperty("youthModel",if (isSetPsw) "1" else "0")
                    MyToast.show(this,if (isSetPsw) "设置成功" else "退出成功")
                    finish()
                }

            }
        })

    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_sure).setOnClickListener(this)
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_youth_mode_sure_password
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
                if (isSetPsw){
                    if (inputCode != password){
                        MyToast.show(this,"两次输入的密码不一致")
                        return
                    }
                }
                // Leave mode gives releasePsw true, so the first true emission goes to
                // closeYouthModel, while set mode gives false and finishes at once.
                releasePsw = !isSetPsw
                youthModel.openYouthModel(inputCode,this)

            }
        }
    }
}
