/*
 * Runs the SMS-code step of phone binding. Intent extras supply the phone, uuid, mode (codeStats)
 * and remaining countdown. An RxJava interval drives the resend countdown on tv_next. A completed
 * code starts a check call chosen by codeStats. The check results come back through LoginViewModel
 * LiveData and lead either to InputInvitationCodeActivity or to a login or bind call, whose user
 * result is saved before MainActivity opens. verificationCode is written by the input listener and
 * read by those observers, so it is always set before a check is sent.
 */
package com.elnotor.banyou.ui.login.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.entity.response.UserInfo
import com.elnotor.banyou.push.umeng.UmengPushUtil
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.StringUtils
import com.elnotor.banyou.vciv.VerificationCodeInputView
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.util.AppConfig

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

//绑定手机号-验证码
class TencentBindSmsCodeActivity : BaseActivity(), View.OnClickListener {
    internal var codeStats: String = ""
    internal var phone: String = ""
    internal var verificationCode: String = ""
    internal var uuid: String = ""
    // codeStats   thirdLogin与vcLogin------不同值
    private var limit = 0
    /**
     * Third-party user from the previous screen, null if the extra is missing; it is passed
     * unchanged to the invitation screen or to thirdBindPhone.
     */
    private var bean: User? = null
    /**
     * Holds the running countdown so that a restart or onDestroy can dispose it; without this, two
     * timers would write to tv_next at once.
     */
    private var timeDisposable: Disposable? = null
    /**
     * Built straight from the factory rather than fetched through a ViewModelProvider, so each
     * activity instance gets its own LoginViewModel and LiveData.
     */
    internal val viewModel: LoginViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LoginViewModel::class.java)
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_tencent_bind_sms_code
    }

    /**
     * Missing extras fall back to empty strings and a limit of 0, and a limit of 0 shows the
     * resend button enabled at once.
     */
    override fun parseInt(bundle: Bundle?) {
        codeStats = bundle?.getString("codeStats","") ?: ""
        phone = bundle?.getString("phone","") ?: ""
        uuid = bundle?.getString("uuid","") ?: ""
        limit = bundle?.getInt("limit",0) ?: 0
        bean = bundle?.getSerializable("bean") as User?
    }

    override fun initView() {
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(this, MyApplication.getInstance().avatar,
                findViewById<ImageView>(R.id.img_login_user_head), R.mipmap.image_log_avatar)
        findViewById<TextView>(R.id.tv_send_phone).text = "+" + AppConfig.COUNTRYCODE + " " +
                StringUtils.getInsatance().phoneFormation(phone)

        // Sets the button state before the timer starts, because the first tick only arrives after
        // one second.
        findViewById<TextView>(R.id.tv_next).isEnabled = limit<=0
        findViewById<TextView>(R.id.tv_next).text = if (limit<=0) "重新获取" else "${limit}s"
        findViewById<TextView>(R.id.tv_next).isSelected = limit<=0

        startTime(limit)
        // The view model posts a new limit after a resend; null or zero leaves the current
        // countdown running as it is.
        viewModel.smsCodeSendLiveData.observe(this)
        {
            if (it != null && it > 0) {
                startTime(it)
            }
        }

        viewModel.checkPhoneLiveData.observe(this)
        {
            // Any other value is ignored. With invitation codes on, loginType tells the next
            // screen which flow it continues; otherwise login goes ahead with an empty invitation
            // code.
            when (it) {
                "0" -> if (AppStatsUtil.isOpenInviteCode()) {
                    val bundle = Bundle()
                    bundle.putString("phone", phone)
                    bundle.putString("areaCode", AppConfig.COUNTRYCODE)
                    bundle.putString("verificationCode", verificationCode)
                    bundle.putString("loginType", if (AppConfig.thirdLogin) "thirdOneKeyLogin" else codeStats)
                    startActivity(InputInvitationCodeActivity::class.java, bundle)
                } else {
                    viewModel.invitationCodeLogin(phone, verificationCode, "", this)
                }
                "1" -> viewModel.invitationCodeLogin(phone, verificationCode, "", this)
            }

        }

        viewModel.checkThirdBindPhoneLiveData.observe(this)
        {
            // Same branching as the phone check, plus -1, which only shows a toast saying the
            // number is already registered and keeps the user on this screen.
            when (it) {
                "-1" -> {
                    MyToast.show(this,"该手机号已注册,请更换")
                }
                "0" -> if (AppStatsUtil.isOpenInviteCode()) {
                    val bundle = Bundle()
                    bundle.putString("phone", phone)
                    bundle.putString("areaCode", AppConfig.COUNTRYCODE)
                    bundle.putString("verificationCode", verificationCode)
                    bundle.putSerializable("bean", bean)
                    bundle.putString("loginType", if (AppConfig.thirdLogin) "thirdOneKeyLogin" else codeStats)
                    startActivity(InputInvitationCodeActivity::class.java, bundle)
                } else {
                    val param = mapOf("phone" to phone, "code" to verificationCode)
                    viewModel.thirdBindPhone(param, this, bean)
                }
                "1" -> {
                    val param = mapOf("phone" to phone, "code" to verificationCode)
                    viewModel.thirdBindPhone(param, this, bean)
                }
            }

        }

        viewModel.oneKeyLogin.observe(this)
        {
            if (it != null) {
                // Closes the listed login screens, registers the push alias and saves the user
                // before MainActivity is opened and this screen finishes.
                AppManager.getInstance().finishActivity(LoginActivity::class.java,
                        VerificationCodeLoginActivity::class.java,
                        LoginModulePasswordActivity::class.java,
                        LoginActivity::class.java,
                        VipUsersLoginActivity::class.java)
                UmengPushUtil.getInstance().addAlias()
                val app = MyApplication.getInstance()
                app.saveUserInfo(it)
                // Only id, nickname, avatar, gender and phone are copied into a UserInfo, which is
                // then serialized to JSON and stored under the key getUser.
                val userInfo = UserInfo()
                userInfo.let { user ->
                    user.user_id = it.user_id
                    user.nickname = it.nickname
                    user.avatar = it.avatar
                    user.gender = it.gender
                    user.phone = it.phone
                }
                val beanStr: String = GsonUtils.getInsatance().beanToJson(userInfo)
                MyApplication.getInstance().setProperty("getUser", beanStr)
                gotoActivity(MainActivity::class.java, true)
                finish()
            }
        }

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        findViewById<VerificationCodeInputView>(R.id.vt_code).setOnInputListener(
                object : VerificationCodeInputView.OnInputListener {
                    override fun onComplete(code: String?) {
                        // A null code becomes empty; for codeStats values other than the two
                        // below, the code is stored but no check is sent.
                        verificationCode=code?:""
                        when(codeStats){
                            "thirdLogin"->{
                                viewModel.checkThirdBindPhoneStats(phone, uuid,this@TencentBindSmsCodeActivity)
                            }
                            "vcLogin"->{
                                viewModel.checkPhoneStats(phone, this@TencentBindSmsCodeActivity)
                            }
                        }
                    }

                    override fun onInput() {}
                })
    }

    /**
     * interval emits 0, 1, 2… once per second, and take(limit + 1) stops after the tick whose
     * value equals limit, so resultTime counts down from limit to 0. With limit 3 the label reads
     * 3s, 2s, 1s, then 重新获取, with the button enabled and selected.
     */
    @SuppressLint("CheckResult")
    private fun startTime(limit:Int) {
        // A resend restarts the countdown, so the old timer is disposed first to keep only one
        // writer on the button.
        timeDisposable?.dispose()
        timeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .take(limit.toLong() + 1L)
                .subscribe({ aLong: Long ->
                    val resultTime = limit.toLong()-aLong
                    findViewById<TextView>(R.id.tv_next).isEnabled = resultTime<=0
                    findViewById<TextView>(R.id.tv_next).text = if (resultTime<=0) "重新获取" else "${resultTime}s"
                    findViewById<TextView>(R.id.tv_next).isSelected = resultTime<=0
                }) { throwable: Throwable -> throwable.printStackTrace() }
    }

    override fun onDestroy() {
        // Disposing here stops ticks from touching the views of a destroyed activity.
        timeDisposable?.dispose()
        super.onDestroy()
    }

    override fun isImmersionBarEnabled(): Boolean =
        true
    override fun isResetStatsBarColor(): Boolean =
        true

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_next->{
                // This only asks for a new code, of the type the first one was sent with. The
                // countdown restarts when smsCodeSendLiveData reports a positive limit.
                viewModel.sendSmsCode(phone,AppConfig.COUNTRYCODE,when(codeStats){
                    "thirdLogin"->"third_bind"
                    "registered"->"reg"
                    else->"login"
                })
            }

        }
    }
}
