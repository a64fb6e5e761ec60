/*
 * Runs the app's login entry screen, which either sends the user on to the password login screen
 * or offers SecVerify one-key login plus a third-party login through tv_tencent. User actions go
 * through LoginViewModel. The LiveData observers set up in initView react to its results: each one
 * opens an invitation-code or phone-binding screen, or saves the user and opens MainActivity.
 * Third-party results also arrive as an EventBus MassageEvent. The phone-binding flow shares state
 * with other screens through AppConfig.thirdLoginBundle and AppConfig.thirdLogin. The uuid field
 * is filled by the third-party callback and later copied into that bundle.
 */
package com.elnotor.banyou.ui.login.activity

import android.Manifest
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.sharesdk.framework.PlatformDb

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.entity.response.UserInfo
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.push.umeng.UmengPushUtil
import com.elnotor.banyou.service.FloatWindowService
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.login.view.TencentView
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.LoginManager
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.SharedPreUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.mob.MobSDK
import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.star.baselibrary.interf.IEventBus
import com.star.baselibrary.util.AppConfig

import kotlinx.android.synthetic.main.activity_first_open_app.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), View.OnClickListener,IEventBus {

    /**
     * Any running FloatWindowService is stopped first. If one-key login is switched off, or
     * SecVerify reports the device unsupported, the password screen is started and this activity
     * finishes. Otherwise the refresh-token request goes through the ViewModel.
     */
    override fun initBase() {

        stopService(Intent(this, FloatWindowService::class.java))
        //原密码登录 -  不能一键登陆  ====>
        if (!AppStatsUtil.isOpenOneKeyLogin()) {
            startActivity(LoginModulePasswordActivity::class.java)
            finish()
        } else {


            if (!SecVerify.isVerifySupport()){
                startActivity(LoginModulePasswordActivity::class.java)
                finish()
            }else{
                getRefreshToken()

            }

        }

    }

    private fun getRefreshToken(){
        viewModel.getRefreshToken(this)
    }

    override fun isImmersionBarEnabled(): Boolean = true
    override fun isResetStatsBarColor(): Boolean  = true

    /**
     * create() builds a new LoginViewModel directly and does not store it in a ViewModelStore, so
     * each new instance of this activity gets its own ViewModel.
     */
    internal val viewModel: LoginViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LoginViewModel::class.java)
    }

    override fun getInflaterLayout(): Int = R.layout.activity_first_open_app

    override fun initView() {

        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
            this,
            MyApplication.getInstance().avatar,
            img_login_user_head,
            R.mipmap.image_log_avatar
        )

        BarHeightUtil.set.invoke(view_index)

        // Reports the privacy policy to MobSDK as granted before any SecVerify call below.
        MobSDK.submitPolicyGrantResult(true, null)

        //todo 手机短信权限
        if (!PermissionsMUtil.isWhetherTherePermission(this, Manifest.permission.READ_SMS)) {
            oneKeyCheck()
        } else {
            // Request code 1102 is matched again in onRequestPermissionsResult, which runs
            // oneKeyCheck only when the returned list is empty.
            PermissionsMUtil.applyPermission(this, 1102, Manifest.permission.READ_SMS)
        }


        // Each observer is registered once, tied to this activity's lifecycle, and reacts to every
        // non-null value the matching ViewModel LiveData emits.
        oneKeyCheckData()
        oneKeyLoginData()
        thirdLoginData()



    }


    private fun thirdLoginData() {
        viewModel.getThirdLoginLogin().observe(this, Observer { user ->

            if (user != null) {

                thirdLoginData(user)

            }
        })
    }

    // 一键登录
    private fun oneKeyCheckData() {
        // Receives the phone result of checkOneKeyPhone. With invite codes on and is_reg equal to
        // 0, it opens InputInvitationCodeActivity with the phone, AppConfig.COUNTRYCODE and a
        // loginType picked by AppConfig.thirdLogin, and return@Observer skips the login call.
        viewModel.getOneKeyGetPhone().observe(this, Observer { bean ->
            if (bean != null) {
                //本地判断需不需要邀请码
                if (AppStatsUtil.isOpenInviteCode()) {
                    if (bean.is_reg == 0) {
                        val bundle = Bundle()
                        bundle.putString("phone", bean.phone)

                        bundle.putString("areaCode", AppConfig.COUNTRYCODE)//区号

                        bundle.putString(
                            "loginType",
                            if (!AppConfig.thirdLogin) "oneKeyLogin" else "thirdOneKeyLogin"
                        )
                        startActivity(InputInvitationCodeActivity::class.java, bundle)
                        return@Observer
                    }
                }

                // When thirdLogin is false this is a plain one-key login with area code "86" and
                // an empty third argument. When it is true, the phone is bound to the third-party
                // account with an empty code.
                if (!AppConfig.thirdLogin)
                    viewModel.oneKeyLogin(bean.phone, "86", "", this)
                else {

                    //第三方授权登录后绑定手机号

                    val phoneMap = mapOf<String, String>(
                        Pair("phone", bean.phone), Pair(
                            "code",
                            ""
                        )
                    )

                    // The User that thirdLoginData keeps in AppConfig.thirdLoginBundle, if any.
                    val useInfo: User? =
                        AppConfig.thirdLoginBundle?.getSerializable("bean") as User?


                    viewModel.thirdBindPhone(phoneMap, this,useInfo)

                }
            }
        })
    }

    // 一键登录 api
    private fun oneKeyLoginData() {
        // Order on success: set the oneKeyLogin preference, add the push alias, save the full
        // user, store a trimmed JSON copy under "getUser", then open MainActivity and finish.
        viewModel.getOneKeyLogin().observe(this, Observer { user ->
            if (user != null) {
                SharedPreUtil.getInsatance().put(this, "oneKeyLogin", true)
                UmengPushUtil.getInstance().addAlias()
                MyApplication.getInstance().saveUserInfo(user)
                val userInfo = UserInfo()
                userInfo.user_id = user.user_id
                userInfo.nickname = user.nickname
                userInfo.avatar = user.avatar
                userInfo.gender = user.gender
                userInfo.phone = user.phone
                // Only user_id, nickname, avatar, gender and phone are copied into the stored
                // JSON.
                val jsonString: String = GsonUtils.getInsatance().beanToJson(userInfo)

                MyApplication.getInstance().setProperty("getUser", jsonString)



                gotoActivity(MainActivity::class.java, true)
                finish()
            }
        })
    }

    //todo 创建场景  失败回调后 走手机号登录

    private fun oneKeyCheck() {

        // The SDK is told not to close its authorization page by itself, so the code closes it
        // with finishOAuthPage.
        SecVerify.autoFinishOAuthPage(false) // 一键登陆自定义

        SecVerify.preVerify(object : OperationCallback<Void>() {
            override fun onComplete(p0: Void?) {

                SecVerify.finishOAuthPage()
                Log.e("处理成功====", "${p0?.toString() ?: ""}")
            }

            override fun onFailure(p0: VerifyException?) {
                // A failure with code 6119002 only shows its message and keeps this screen. Any
                // other failure, a null exception included, turns one-key login off through
                // saveCloseOneKeyLogin and switches to the password screen.
                if (p0 != null && p0.code == 6119002) {
                    MyToast.show(this@LoginActivity, p0.message)
                } else {
                    AppStatsUtil.saveCloseOneKeyLogin.invoke()
                    startActivity(LoginModulePasswordActivity::class.java)
                    finish()
                }
            }
        })
    }


    /**
     * Shown when one-click login is tapped while tv_tencent is unchecked. The dialog cannot be
     * cancelled by back press, and its window is sized 0.86 by 0.45. Confirming ticks tv_tencent
     * and dismisses the dialog but does not start login, so the user must tap again.
     */
    private fun showTipDialog() {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_login_tip, null)
        BaseDialog.getInstance()
            ?.isCancelable(false)
            ?.setLayoutView(dialogView)
            ?.setWindow(0.86, 0.45)
            ?.setOnCancelClickListener(dialogView.findViewById<TextView>(R.id.tv_cancel))
            ?.setOnSureClickListener(dialogView.findViewById<TextView>(R.id.tv_sure), object : BaseDialog.OnSureClickListener {
                override fun onClick(dialog: Dialog?) {
                    findViewById<TencentView>(R.id.tv_tencent).setCheck(true)

                    dialog?.dismiss()
                }
            })
            ?.showCenter()
    }

    override fun onResume() {
        super.onResume()

        // Pauses any GSYVideoPlayer playback whenever this screen comes back to the foreground.
        GSYVideoManager.onPause()
    }


    override fun initListener() {

        tv_one_click_login.setOnClickListener(this)
        tv_other_phone_login.setOnClickListener(this)

        // Only PlatformDb results are handled. Gender "0" is sent as "1" and every other value as
        // "2". For type "qq" the openid is the platform userId; for other types it is the stored
        // "openid" field.
        tv_tencent.thirdLoginCallback { platform, thirdType ->
            if (platform is PlatformDb) {
                val params = mapOf(
                    Pair("gender", if (platform.userGender == "0") "1" else "2"),
                    Pair("type", thirdType),
                    Pair(
                        "openid",
                        if ("qq" == thirdType) platform.userId else platform.get("openid")
                    ),
                    Pair("nickname", platform.userName),
                    Pair("avatar", platform.userIcon),
                    Pair("uuid", platform.get("unionid"))
                )
                // Stored before thirdLogin is called so that thirdLoginData can put the same
                // unionid into the binding bundle.
                uuid= platform.get("unionid")
                viewModel.thirdLogin(params, this)
            }

        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.tv_one_click_login -> {
                // One-click login only starts while tv_tencent is checked.
                if (tv_tencent.isCheck()) {

                    oneKeyLogin()
                } else {
                    showTipDialog()
                }
            }
            R.id.tv_other_phone_login -> startActivity(LoginModulePasswordActivity::class.java)
        }

    }

    private fun oneKeyLogin() {
        // The SDK's page is customised through VipUsersLoginActivity. A successful VerifyResult
        // goes to checkOneKeyPhone, and its answer comes back in the oneKeyCheckData observer.
        SecVerify.setAdapterClass(VipUsersLoginActivity::class.java)
        SecVerify.verify(object : VerifyCallback() {
            override fun onOtherLogin() {
                MyToast.show(this@LoginActivity, "onOtherLogin")
            }

            override fun onComplete(data: VerifyResult?) {
                viewModel.checkOneKeyPhone(data, this@LoginActivity)
            }

            override fun onFailure(e: VerifyException?) {
                if (e == null) {
                    // A null exception shows a toast with empty text.
                    MyToast.show(this@LoginActivity,  "")

                } else {
                    MyToast.show(this@LoginActivity,  e.message ?: "")
                }

            }

            override fun onUserCanceled() {
                MyToast.show(this@LoginActivity,  "用户取消一键登录")
            }

        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The list passed to the lambda being empty leads to oneKeyCheck. Anything else shows a
        // "permission insufficient" toast and one-key login is never pre-verified.
        PermissionsMUtil.onPermissionsResult(requestCode, grantResults, 1102, arrayOf(*permissions)) {
            if (it.isEmpty()) {
                oneKeyCheck()
            } else {
                MyToast.show(this, "权限不足")
            }
        }
    }

    override fun onDestroy() {

        // Whenever this screen is destroyed while AppManager holds no MainActivity, the join way
        // is set to SPLASH and MainActivity is started before super.onDestroy.
        if (AppManager.getActivity(MainActivity::class.java) == null) {
            LoginManager.joinAppWay(LoginManager.JoinApp.SPLASH)
            startActivity(MainActivity::class.java)
        }


        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEventMassage(msg: MassageEvent<*>) {
        // Runs on the main thread. For THIRD_LOGIN messages the data must be a User, or the cast
        // throws.
        if (msg.msg == msg.THIRD_LOGIN) {
            thirdLoginData(msg.data as User)

        }
    }

    /**
     * Empty until the third-party callback stores the platform unionid.
     */
    private var uuid: String = ""
    /**
     * unregistered is checked before need_phone, so a user with both set to "1" gets type
     * "bindphone". Both binding cases store their bundle in AppConfig.thirdLoginBundle, which
     * oneKeyCheckData reads back as "bean". Only the last case saves the user and opens
     * MainActivity.
     */
    private fun thirdLoginData(user:User){

        if (TextUtils.equals(user.unregistered,"1")){


            val bundle =  Bundle()
            bundle.putString("type","bindphone")
            bundle.putString("uuid",uuid)
            bundle.putString("avatar",user.avatar)
            bundle.putSerializable("bean",user)

            AppConfig.thirdLoginBundle = bundle

            thirdLoginBindPhone()
        }else if (TextUtils.equals(user.need_phone,"1")){


            val bundle =  Bundle()
            bundle.putString("type","user_bindphone")
            bundle.putString("uuid",uuid)
            bundle.putString("avatar",user.avatar)
            bundle.putSerializable("bean",user)

            AppConfig.thirdLoginBundle = bundle
            thirdLoginBindPhone()


        } else{
            MyApplication.getInstance().saveUserInfo(user)
            gotoActivity(MainActivity::class.java, true)
            finish()
        }

        // This JSON write happens in all three cases, including right after finish() has been
        // called.
        val userInfo = UserInfo()
        userInfo.user_id = user.user_id
        userInfo.nickname = user.nickname
        userInfo.avatar = user.avatar
        userInfo.gender = user.gender
        userInfo.phone = user.phone
        val jsonString = GsonUtils.getInsatance().beanToJson(userInfo)

        MyApplication.getInstance().setProperty("getUser", jsonString)

    }


    /**
     * With one-key login off, "uThirdBindPhone" is added to the shared bundle and passed as extras
     * to TencentBindOtherPhoneActivity. Otherwise SecVerify runs with BindPhoneCodeActivity as its
     * page, and the result again flows through checkOneKeyPhone into oneKeyCheckData.
     */
    private fun thirdLoginBindPhone() {

        if (!AppStatsUtil.isOpenOneKeyLogin()) {
            AppConfig.thirdLoginBundle?.putString("loginType", "uThirdBindPhone")
            // 手机登录绑定
             startActivity(        //第三方授权登陆绑定手机号
                Intent(
                    this,
                    TencentBindOtherPhoneActivity::class.java
                ).putExtras(AppConfig.thirdLoginBundle)
            )
        } else {

            //一键登录绑定手机号
            SecVerify.setAdapterClass(BindPhoneCodeActivity::class.java)
            SecVerify.verify(object : VerifyCallback() {
                override fun onOtherLogin() {
                    MyToast.show(this@LoginActivity,  "onOtherLogin")
                }

                override fun onComplete(data: VerifyResult?) {

                    // The oneKeyCheckData observer takes its thirdBindPhone branch only when
                    // AppConfig.thirdLogin is true; that branch uses the User saved in the bundle
                    // above.
                    viewModel.checkOneKeyPhone(data, this@LoginActivity)
                }

                override fun onFailure(e: VerifyException?) {
                    if (e == null) {
                        MyToast.show(this@LoginActivity,  "")

                    } else {
                        MyToast.show(this@LoginActivity,  e.message ?: "")
                    }

                }

                override fun onUserCanceled() {
                    MyToast.show(this@LoginActivity,  "用户取消一键登录")
                }

            })
        }
    }


}
