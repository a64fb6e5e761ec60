/*
 * Drives the password login screen. The phone field and its area code, kept in
 * AppConfig.COUNTRYCODE, go to LoginViewModel's phone check. The result leads to password entry,
 * to setting a password, or to a login SMS code with a countdown on the next button. The screen
 * also handles third-party login from TencentView and one-key phone lookup through SecVerify,
 * which is pre-verified at start. Most steps follow one pattern: a click or SDK callback calls a
 * LoginViewModel method, and an observer registered in initView reacts to the LiveData it updates.
 * State shared across screens goes through AppConfig (country code, thirdLogin flag,
 * thirdLoginBundle) and MyApplication (avatar, phone, saved user).
 */
package com.elnotor.banyou.ui.login.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.sharesdk.framework.PlatformDb
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.entity.response.UserInfo
import com.elnotor.banyou.ui.activity.ChooseCountryListActivity
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.login.listener.MyTextWatcher
import com.elnotor.banyou.ui.login.view.TencentView
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.LoginManager
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.mob.MobSDK
import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.star.baselibrary.util.AppConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LoginModulePasswordActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the third-party unionid captured in the TencentView callback before thirdLogin is
     * called. thirdLoginData later copies it into the bind-phone bundle, so it must be set before
     * the login result is handled.
     */
    private var uuid = ""
    /**
     * Set false while the SMS countdown runs and true once the remaining seconds reach zero.
     */
    private var timeClick = true
    /**
     * Keeps the current countdown subscription so a new countdown or onDestroy can dispose the
     * previous one.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Created straight from the factory rather than through ViewModelProvider.get, so the instance
     * is not held in a ViewModelStore and each activity instance builds its own.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(LoginViewModel::class.java)
    }

    override fun initBase() {
        getRefreshToken()
    }

    private fun getRefreshToken() {
        viewModel.getRefreshToken(this)
    }

    override fun initView() {
        // Starts with the avatar cached in MyApplication and falls back to image_log_avatar; the
        // text watcher in initListener swaps it as the number changes.
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(this, MyApplication.getInstance().avatar, findViewById(R.id.img_login_user_head), R.mipmap.image_log_avatar)
        // Result codes of the phone check started from tv_next: "1" opens password entry, and "-1"
        // and "-2" both go to showTipDialog, which tells them apart; any other value is ignored.
        viewModel.checkPhoneWhetherSetPasswordLiveData.observe(this, Observer {
            when (it) {
                "1" -> {
                    // The field is read again when the result arrives; an empty number stops here
                    // with a toast instead of opening password entry.
                    if (findViewById<EditText>(R.id.et_phone).text.isNullOrEmpty()) {
                        MyToast.show(this@LoginModulePasswordActivity, "请输入手机号")
                        return@Observer
                    }
                    val bundle = Bundle()
                    bundle.putString("phone", findViewById<EditText>(R.id.et_phone).text.toString())
                    startActivity(InputPasswordLoginActivity::class.java, bundle)
                }
                "-1" -> {
                    showTipDialog(it)
                }
                "-2" -> {
                    showTipDialog(it)
                }
            }

        })
        // Reports policy consent to MobSDK before any SecVerify call below.
        MobSDK.submitPolicyGrantResult(true, null)
        // Depending on the READ_SMS check, pre-verification either runs now, or the permission is
        // requested with code 1102 and onRequestPermissionsResult starts pre-verification later.
        if (!PermissionsMUtil.isWhetherTherePermission(this@LoginModulePasswordActivity, Manifest.permission.READ_SMS)) {
            oneKeyCheck()
        } else {
            PermissionsMUtil.applyPermission(this@LoginModulePasswordActivity, 1102, Manifest.permission.READ_SMS)
        }
        // Both observers are registered here, once per activity creation, bound to this lifecycle.
        thirdLoginData()
        oneKeyCheckData()
        // A positive value is used as the countdown length in seconds: it opens the SMS code
        // screen with that limit and runs the same countdown on tv_next. Null, zero or negative
        // values do nothing.
        viewModel.smsCodeSendLiveData.observe(this, Observer {
            if (it == null) {
                return@Observer
            } else if (it > 0) {
                val bundle = Bundle()
                bundle.putString("phone", findViewById<EditText>(R.id.et_phone).text.toString())
                bundle.putString("codeStats", "vcLogin")
                bundle.putInt("limit", it)
                startActivity(TencentBindSmsCodeActivity::class.java, bundle)
                startTime(it)
            }
        })
        // Label comes from the shared AppConfig.COUNTRYCODE, which onActivityResult updates after
        // a country is picked.
        findViewById<TextView>(R.id.tv_phone_area_code).text = "+${AppConfig.COUNTRYCODE}"
    }

    @SuppressLint("CheckResult")
    private fun startTime(limit: Int) {
        // Disposing first keeps a single countdown writing to tv_next when codes are requested
        // again.
        countDownDisposable?.dispose()
        // interval emits 0, 1, 2 … once per second, and take(limit + 1) stops after the tick where
        // it equals limit. For limit = 60, the first tick after one second shows 60 s. The 61st
        // tick, with it = 60, restores the request label and sets timeClick to true.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(limit + 1L)
                .subscribe({
                    timeClick = limit - it <= 0
                    findViewById<TextView>(R.id.tv_next).text =
                            if (limit - it <= 0) {
                                "获取短信验证码"
                            } else {
                                "剩余${limit - it} s"
                            }
                }, {
                    // Errors are only printed; the label keeps what it last showed.
                    it.printStackTrace()
                })
    }

    private fun thirdLoginData() {
        // Passes each non-null User to the private overload that branches on its registration
        // fields.
        viewModel.thirdLoginLogin.observe(this, Observer {
            if (it != null) {
                thirdLoginData(it)
            }
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_phone_area_code).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_verification_code_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        // Each change toggles tv_next's selected state and colour: gray when empty, light
        // otherwise.
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(MyTextWatcher {
            findViewById<TextView>(R.id.tv_next).isSelected = !(it.isNullOrEmpty())
            findViewById<TextView>(R.id.tv_next).setTextColor(this@LoginModulePasswordActivity.resources.getColor(if (it.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.whiteEAEAEA))
            val phone = MyApplication.getInstance().phone
            // Shows the cached avatar while the typed text is a substring of the stored phone. For
            // example, stored 13800001111 with input 138 keeps the avatar, while input 139 shows
            // the default image. Empty input also counts as a match.
            if (phone.contains(it ?: "")) {
                GlideUtil.getInstance().loadRoundUrlNoDefaultImg(this@LoginModulePasswordActivity, MyApplication.getInstance().avatar, findViewById(R.id.img_login_user_head), R.mipmap.image_log_avatar)
            } else {
                GlideUtil.getInstance().loadRoundUrlNoDefaultImg(this@LoginModulePasswordActivity, R.mipmap.image_log_avatar, findViewById(R.id.img_login_user_head), R.mipmap.image_log_avatar)

            }
        })
        // Only PlatformDb results are handled; any other callback value is dropped.
        findViewById<TencentView>(R.id.tv_tencent).thirdLoginCallback { o: Any?, type: String ->
            if (o is PlatformDb) {
                // Platform gender "0" maps to "1", and any other value to "2". QQ uses userId as
                // openid, while other types read the openid field. unionid is sent as uuid and
                // also kept in the uuid field.
                val map = mapOf("gender" to if (o.userGender == "0") "1" else "2", "type" to type
                        , "openid" to if ("qq" == type) {
                    o.userId
                } else o["openid"],
                        "nickname" to o.userName, "avatar" to o.userIcon, "uuid" to o["unionid"])
                uuid = o["unionid"]
                viewModel.thirdLogin(map, this@LoginModulePasswordActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_phone_area_code -> {
                // Request code 291 pairs with result code 292, which onActivityResult checks.
                gotoActivity(ChooseCountryListActivity::class.java, 291)
            }
            R.id.tv_verification_code_login -> {
                startActivity(VerificationCodeLoginActivity::class.java)
            }
            R.id.tv_next -> {
                // Until TencentView's check state is set, the phone check is not sent. Confirming
                // the dialog sets the state, but the user must tap next again.
                if (!findViewById<TencentView>(R.id.tv_tencent).isCheck.invoke()) {
                    showServiceDialog()
                    return
                }
                viewModel.checkPhoneWhetherSetPassword(findViewById<EditText>(R.id.et_phone).text.toString(), this@LoginModulePasswordActivity)
            }

        }
    }

    /**
     * Uses the same layout as showTipDialog but leaves its title as the layout has it. Confirm
     * sets the TencentView check and dismisses the dialog; cancel is wired to tv_cancel by
     * BaseDialog.
     */
    private fun showServiceDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_login_tip, null)
        BaseDialog.getInstance()
                ?.isCancelable(false)
                ?.setLayoutView(contentView)
                ?.setWindow(0.86, 0.45)
                ?.setOnCancelClickListener(contentView.findViewById(R.id.tv_cancel))
                ?.setOnSureClickListener(contentView.findViewById(R.id.tv_sure),
                        object : BaseDialog.OnSureClickListener {
                            override fun onClick(dialog: Dialog?) {
                                findViewById<TencentView>(R.id.tv_tencent).setCheck.invoke(true)
                                dialog?.dismiss()
                            }
                        }
                )
                ?.showCenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the country picker result is handled. The picked code updates the label and the
        // shared AppConfig.COUNTRYCODE that sendSmsCode later reads.
        if (resultCode == 292 && requestCode == 291) {
            val code = data?.getStringExtra("code")
            findViewById<TextView>(R.id.tv_phone_area_code).text = "+${code}"
            AppConfig.COUNTRYCODE = code
        }
    }

    /**
     * type is "-1" or "-2" from the phone check. The content and confirm texts follow it: "-1"
     * gets one pair, and any other value gets the other.
     */
    private fun showTipDialog(type: String) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_login_tip, null)
        contentView.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.tv_content).text = if (type == "-1") "该手机号未设置密码" else "该手机号未注册"
        contentView.findViewById<TextView>(R.id.tv_sure).text = if (type == "-1") "去设置" else "去注册"
        BaseDialog.getInstance()
                ?.isCancelable(false)
                ?.setLayoutView(contentView)
                ?.setWindow(0.86, 0.45)
                ?.setOnCancelClickListener(contentView.findViewById(R.id.tv_cancel))
                ?.setOnSureClickListener(contentView.findViewById(R.id.tv_sure),
                        object : BaseDialog.OnSureClickListener {
                            override fun onClick(dialog: Dialog?) {
                                // Dismisses before acting. For "-2", confirm requests a login SMS
                                // code for the current number and area code; for "-1", it opens
                                // SetPasswordActivity with the number.
                                dialog?.dismiss()
                                if (type == "-2") {
                                    viewModel.sendSmsCode(findViewById<EditText>(R.id.et_phone).text.toString(), AppConfig.COUNTRYCODE, "login")
                                    return
                                }
                                val bundle = Bundle()
                                bundle.putString("phone", findViewById<EditText>(R.id.et_phone).text.toString())
                                startActivity(SetPasswordActivity::class.java, bundle)
                            }
                        }
                )
                ?.showCenter()

    }

    /**
     * unregistered "1" and need_phone "1" both store a bind-phone bundle in
     * AppConfig.thirdLoginBundle, differing only in type ("bindphone" or "user_bindphone"), then
     * continue in thirdLoginBindPhone. Otherwise the user is saved and MainActivity replaces this
     * screen. unregistered is checked first, so it wins when both fields are "1".
     */
    private fun thirdLoginData(it: User) {
        if (TextUtils.equals(it?.unregistered, "1")) {
            val bundle = Bundle()
            bundle.putString("type", "bindphone")
            bundle.putString("uuid", uuid)
            bundle.putString("avatar", it.avatar)
            bundle.putSerializable("bean", it)
            AppConfig.thirdLoginBundle = bundle
            thirdLoginBindPhone()

        } else if (TextUtils.equals(it?.need_phone, "1")) {
            val bundle = Bundle()
            bundle.putString("type", "user_bindphone")
            bundle.putString("uuid", uuid)
            bundle.putString("avatar", it.avatar)
            bundle.putSerializable("bean", it)
            AppConfig.thirdLoginBundle = bundle
            thirdLoginBindPhone()
        } else {
            MyApplication.getInstance().saveUserInfo(it)
            gotoActivity(MainActivity::class.java, true)
            finish()
        }
        // Runs after every branch, including after finish(), and saves a subset of the User as
        // JSON under "getUser".
        val userInfo = UserInfo().apply {
            user_id = it.user_id
            nickname = it.nickname
            avatar = it.avatar
            gender = it.gender
            phone = it.phone
        }
        val beanToJson = GsonUtils.getInsatance().beanToJson(userInfo)
        MyApplication.getInstance().setProperty("getUser", beanToJson)
    }


    /**
     * Binds a phone after third-party login. With one-key login off, the stored bundle, tagged
     * with loginType "uThirdBindPhone", opens TencentBindOtherPhoneActivity. With it on, SecVerify
     * runs using BindPhoneCodeActivity as its adapter, and a completed result goes to
     * checkOneKeyPhone.
     */
    private fun thirdLoginBindPhone() {
        if (!AppStatsUtil.isOpenOneKeyLogin.invoke()) {
            LoginManager.joinAppWay(LoginManager.JoinApp.SPLASH)
            AppConfig.thirdLoginBundle?.putString("loginType", "uThirdBindPhone")
            startActivity(Intent(this, TencentBindOtherPhoneActivity::class.java).putExtras(AppConfig.thirdLoginBundle))
        } else {
            SecVerify.setAdapterClass(BindPhoneCodeActivity::class.java)
            SecVerify.verify(object : VerifyCallback() {
                override fun onOtherLogin() {
                    MyToast.show(this@LoginModulePasswordActivity, "onOtherLogin")
                }

                override fun onUserCanceled() {
                    MyToast.show(this@LoginModulePasswordActivity, "用户取消一键登录")
                }

                override fun onComplete(data: VerifyResult?) {
                    // 一键登录取号结果交给 ViewModel 校验本机号码
                    viewModel.checkOneKeyPhone(data, this@LoginModulePasswordActivity)
                }

                override fun onFailure(e: VerifyException?) {
                    MyToast.show(this@LoginModulePasswordActivity, e?.message ?: "")
                }
            })
        }
    }

    /**
     * Pre-fetches the number for one-key login; success only logs.
     */
    private fun oneKeyCheck() {
        SecVerify.preVerify(object : OperationCallback<Void>() {
            override fun onComplete(data: Void?) {
                Log.e("处理成功====", data?.toString() ?: "")
            }

            override fun onFailure(e: VerifyException?) {
                Log.e("处理失败====", e?.toString() ?: "")
                // 预取号失败时关闭一键登录
                AppStatsUtil.saveCloseOneKeyLogin.invoke()
            }
        })
    }

    private fun oneKeyCheckData() {
        // When invite codes are on and is_reg is 0, opens invitation code entry with the phone and
        // area code. loginType there is chosen by AppConfig.thirdLogin, and this observer stops.
        viewModel.oneKeyGetPhone.observe(this, Observer {
            if (it != null) {
                if (AppStatsUtil.isOpenInviteCode.invoke() && it.is_reg == 0) {
                    val bundle = Bundle()
                    bundle.putString("phone", it.phone)
                    bundle.putString("areaCode", AppConfig.COUNTRYCODE)
                    bundle.putString("loginType", if (!AppConfig.thirdLogin) "oneKeyLogin" else "thirdOneKeyLogin")
                    startActivity(InputInvitationCodeActivity::class.java, bundle)
                    return@Observer
                }
                // Without third-party login, the number logs in directly with area code fixed at
                // "86" and an empty code. Otherwise it is bound to the third-party account, with
                // an empty code.
                if (!AppConfig.thirdLogin) {
                    viewModel.oneKeyLogin(it.phone, "86", "", this@LoginModulePasswordActivity)
                } else {
                    val map = mapOf("phone" to it.phone, "code" to "")
                    // The User that thirdLoginData keeps in thirdLoginBundle, if any.
                    val user = AppConfig.thirdLoginBundle?.getSerializable("bean") as User?
                    viewModel.thirdBindPhone(map, this@LoginModulePasswordActivity, user)
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards the result to PermissionsMUtil for request 1102. An empty list in its callback
        // starts pre-verification; anything else shows a toast.
        PermissionsMUtil.onPermissionsResult(requestCode, grantResults, 1102, arrayOf(*permissions)) {
            if (it.isEmpty()) {
                oneKeyCheck()
            } else {
                MyToast.show(this@LoginModulePasswordActivity, "权限不足")
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown so no tick writes to tv_next after the activity is destroyed.
        countDownDisposable?.dispose()
        super.onDestroy()
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_login_password
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }
}
