/*
 * Runs the first step of phone registration. A tap on next checks three things in turn: the
 * agreement box is ticked, a number is entered and no resend countdown is running. If all pass, it
 * asks LoginViewModel to send a "reg" SMS code. A positive limit from the view model's LiveData
 * opens TencentBindSmsCodeActivity and starts a countdown that blocks further sends. The area-code
 * label follows AppConfig.COUNTRYCODE, which the country picker result updates.
 */
package com.elnotor.banyou.ui.login.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.activity.ChooseCountryListActivity
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.star.baselibrary.util.AppConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_login_module_registered.*
import java.util.concurrent.TimeUnit

class LoginModuleRegisteredActivity : BaseActivity() , View.OnClickListener{
    override fun getInflaterLayout(): Int = R.layout.activity_login_module_registered

    override fun isImmersionBarEnabled(): Boolean = true

    override fun isResetStatsBarColor(): Boolean = true

    /**
     * create builds a new instance on first access instead of reading one from a ViewModelStore,
     * so this view model lives only as long as this activity object.
     */
    private val viewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LoginViewModel::class.java)  }

    override fun initView() {
        // A positive value is the resend limit in seconds; null, zero or negative emissions open
        // nothing and start no countdown.
        viewModel.smsCodeSendLiveData.observe(this, Observer {
            it?.apply {
                if (it > 0){
                    val bundle = Bundle()
                    bundle.putString("phone", et_phone.text.toString())
                    bundle.putString("codeStats", "registered")
                    bundle.putInt("limit" , it)
                    startActivity(TencentBindSmsCodeActivity::class.java,bundle)
                    startTime(it)
                }
            }

        })
        tv_phone_area_code.text = "+${AppConfig.COUNTRYCODE}"
    }

    private var timeClick = true

    private var timeDisposable: Disposable? = null

    // Counts the resend limit down once per second; sending is allowed again when it reaches zero.
    @SuppressLint("CheckResult")
    private fun startTime(limit: Int) {
        var remaining = limit
        timeClick = false
        // take(limit + 1) gives limit ticks that bring remaining down to zero, then one more that
        // leaves it there; with limit 60, timeClick turns false now and true again on the 60th
        // tick, 60 seconds later.
        timeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(limit + 1L)
                .subscribe({
                    if (remaining > 0) remaining--
                    timeClick = remaining <= 0
                }, {
                    it.printStackTrace()
                })
    }

    override fun initListener() {
        tv_phone_area_code.setOnClickListener(this)
        tv_next.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_phone_area_code->{
                gotoActivity(ChooseCountryListActivity::class.java,291)
            }
            R.id.tv_next -> {
                // The checks run in this order, so an unticked agreement shows the dialog even
                // when the phone field is empty.
                if (!tv_tencent.isCheck()){
                    showServiceDialog()
                    return
                }
                if (et_phone.text.isEmpty()){
                    MyToast.show(this,"请输入手机号码")
                    return
                }
                if (!timeClick){
                    MyToast.show(this,"请稍后...")
                    return
                }
                // The area code is passed as the label shows it, including its leading plus sign.
                viewModel.sendSmsCode(et_phone.text.toString(),tv_phone_area_code.text.toString(),"reg")
            }
        }
    }

    private fun showServiceDialog() {
        val  layoutInflater = LayoutInflater.from(this).inflate(R.layout.dialog_login_tip, null)
        BaseDialog.getInstance()
                ?.isCancelable(false)
                ?.setLayoutView(layoutInflater)
                ?.setWindow(0.86,0.45)
                ?.setOnCancelClickListener(layoutInflater.findViewById(R.id.tv_cancel))
                ?.setOnSureClickListener(layoutInflater.findViewById(R.id.tv_sure),object : BaseDialog.OnSureClickListener{
                    // Accepting only ticks the box; the user must tap next again to send the code.
                    override fun onClick(dialog: Dialog?) {
                        tv_tencent.setCheck(true)
                        dialog?.dismiss()
                    }

                })
                ?.showCenter()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result for request 291 that comes back with 292 counts; it updates both the label
        // and the shared AppConfig value that other code reads.
        if (resultCode == 292 && requestCode == 291){
            var code = data?.getStringExtra("code")
            tv_phone_area_code.text = "+$code"
            AppConfig.COUNTRYCODE = code
        }
    }

    override fun onDestroy() {
        // Stops the countdown so its main-thread callback no longer runs after the activity is
        // destroyed.
        timeDisposable?.dispose()
        super.onDestroy()
    }


}
