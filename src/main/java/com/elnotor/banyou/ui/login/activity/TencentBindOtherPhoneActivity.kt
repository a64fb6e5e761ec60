/*
 * Lets a user who arrived from a third-party login bind a phone number. The screen shows the
 * account avatar, takes a number and a country code, and asks LoginViewModel to send an SMS code
 * for the "third_bind" purpose. When smsCodeSendLiveData reports a positive limit, it opens
 * TencentBindSmsCodeActivity with the phone, uuid, limit and user, and starts a countdown on
 * tv_get_code. The country code lives in the global AppConfig.COUNTRYCODE, which the picker result
 * overwrites and the send request reads.
 */
package com.elnotor.banyou.ui.login.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.ui.activity.ChooseCountryListActivity
import com.elnotor.banyou.ui.login.listener.MyTextWatcher
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.util.AppConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_tencent_bind_other_app.*
import java.util.concurrent.TimeUnit

class TencentBindOtherPhoneActivity :BaseActivity() ,View.OnClickListener{
    private var bean:User? =null
    private var uuid = ""
    private var  avatar = ""
    private var  loginType = ""
    private val timerDisposables = CompositeDisposable()
    override fun getInflaterLayout(): Int= R.layout.activity_tencent_bind_other_app

    /**
     * Reads the extras passed in. A missing string falls back to empty text, and a missing "bean"
     * leaves bean null, which is then forwarded unchanged.
     */
    override fun parseInt(bundle: Bundle?) {
        uuid = bundle?.getString("uuid","")?:""
        avatar = bundle?.getString("avatar","")?:""
        loginType = bundle?.getString("loginType","")?:""
        bean = bundle?.getSerializable("bean") as User?
    }
    /**
     * Built directly with the factory's create, so the instance is not kept in a ViewModelStore
     * across recreation.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(LoginViewModel::class.java)
    }
    override fun initView() {
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(this, avatar,img_login_user_head, R.mipmap.image_log_avatar)
        viewModel.smsCodeSendLiveData.observe(this, Observer { resut->
            if (null != resut && resut > 0) {
                val bundle = Bundle()
                bundle.putString("phone", et_phone.text.toString())
                bundle.putString("codeStats", "thirdLogin")
                bundle.putString("uuid", uuid)
                bundle.putInt("limit", resut)
                bundle.putSerializable("bean", bean)
                startActivity(TencentBindSmsCodeActivity::class.java,bundle)
                startTime(resut)
            }

        })
        // Shows the country code already stored globally before any picker result arrives.
        tv_phone_area_code.text = "+"+ AppConfig.COUNTRYCODE
    }


    override fun initListener() {
        tv_phone_area_code.setOnClickListener(this)
        tv_next.setOnClickListener(this)
        et_phone.addTextChangedListener(MyTextWatcher {
            // The next button is marked selected only while the field holds at least one
            // character.
            tv_next.isSelected = !(it?.length==0||it==null)
        })

    }
    override fun isResetStatsBarColor(): Boolean = true
    override fun isImmersionBarEnabled(): Boolean = true
    override fun onClick(v: View?) {

        when(v?.id){
            // Opens the country picker with request code 291, and its answer comes back through
            // onActivityResult.
            R.id.tv_phone_area_code->gotoActivity(ChooseCountryListActivity::class.java,291)
            R.id.tv_next->{
                // An empty field stops here with a toast asking for the phone number, so no
                // request is sent.
                if(et_phone.text.isNullOrEmpty()){
                    MyToast.show(this,"请输入手机号码")
                    return
                }
                viewModel.sendSmsCode(et_phone.text.toString(),AppConfig.COUNTRYCODE,"third_bind")
            }
        }
    }
    @SuppressLint("CheckResult")
    private fun startTime(time: Int) {
        // Ticks once per second on an io thread and updates views on the main thread. take(time +
        // 1) yields indexes 0 to time, so for time 60 the label runs "60s" down to "1s", and the
        // last tick shows the retry text and re-enables the view.
        timerDisposables.add(Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(time + 1L)
                .subscribe({
                    // Remaining seconds are time minus the tick index, and a non-positive time is
                    // shown unchanged.
                    val int = if (time > 0) {
                        time - it.toInt()
                    } else time
                    tv_get_code.isEnabled = !(int > 0)
                    tv_get_code.text = if (int > 0) "${int}s" else "重新获取"
                }, {
                    it.printStackTrace()
                }))
    }
    override fun onDestroy() {
        // Disposes any running countdown so it stops updating views after the activity ends.
        timerDisposables.clear()
        super.onDestroy()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only result 292 for picker request 291 is used. The returned code updates both the label
        // and the global AppConfig.COUNTRYCODE read by later send requests.
        if(resultCode==292&&requestCode==291){
            val stringExtra = data?.getStringExtra("code")
            tv_phone_area_code.setText("+"+stringExtra)
            AppConfig.COUNTRYCODE = stringExtra
        }

    }




}
