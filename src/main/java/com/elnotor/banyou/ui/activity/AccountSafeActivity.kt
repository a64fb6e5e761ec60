package com.elnotor.banyou.ui.activity

import android.os.Bundle
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.login.activity.SetPasswordActivity
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/** 账号与安全 (settings): bind a phone, set the password, close the account (A:loginOutAccount). */
class AccountSafeActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = R.layout.activity_account_safe

    override fun initListener() {
        findViewById<View>(R.id.iv_account_safe_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_account_bind_phone).setOnClickListener { startActivity(BindPhoneActivity::class.java) }
        findViewById<View>(R.id.tv_account_password).setOnClickListener {
            startActivity(SetPasswordActivity::class.java, Bundle().apply { putString("phone", MyApplication.getInstance().phone) })
        }
        findViewById<View>(R.id.tv_account_close).setOnClickListener {
            AppApiService.getInstance().loginOutAccount(HashMap(), object : NetObserver<BaseResponse<Any>>(this, true) {
                override fun disposable(d: Disposable) = addCompositeDisposable(d)

                override fun onSuccess(response: BaseResponse<Any>) {
                    MyApplication.getInstance().quitLogin()
                    finish()
                }

                override fun onError(code: Int, msg: String?) = MyToast.show(this@AccountSafeActivity, msg)
            })
        }
    }
}
