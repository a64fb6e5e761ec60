/*
 * Collects an invitation code after a phone-login step and finishes the login with it. parseInt
 * reads the phone, area code, verification code, login type and a serialized User from the launch
 * bundle. initView subscribes to two LoginViewModel LiveData streams: one shows the inviting
 * user's avatar and nickname, the other handles a completed login. Typing six characters into the
 * code field triggers the inviter lookup, and the next button or the no-code link calls login(),
 * which chooses the view-model request by loginType. The QR button opens a scanner after storage
 * and camera permissions are granted on M and above, and onActivityResult writes the scanned text
 * back into the field.
 */
package com.elnotor.banyou.ui.login.activity

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.entity.response.UserInfo
import com.elnotor.banyou.push.umeng.UmengPushUtil
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.activity.QrCodeActivity
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.SharedPreUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.util.AppConfig

class InputInvitationCodeActivity : BaseActivity(),View.OnClickListener {

    override fun getInflaterLayout(): Int {
        return R.layout.activity_input_invitation_code
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Set only in parseInt. A missing bundle key leaves an empty string, and then login() matches
     * none of its branches and sends nothing.
     */
    private var phone = ""
    private var areaCode = ""
    private var verificationCode = "" //验证码
    private var loginType = "" //oneKeyLogin一键登陆 vcLogin验证码登陆

    /**
     * Built on first access by calling the factory's create directly, so the instance comes from
     * no ViewModelStore and lives only as long as this activity object.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(LoginViewModel::class.java)
    }

    override fun parseInt(bundle: Bundle?) {
        phone = bundle?.getString("phone") ?: ""
        areaCode = bundle?.getString("areaCode") ?: ""
        loginType = bundle?.getString("loginType") ?: ""
        verificationCode = bundle?.getString("verificationCode") ?: ""
        // A missing "bean" entry gives null through the nullable cast. Any stored value that is
        // not a User would throw ClassCastException here.
        bean = bundle?.getSerializable("bean") as User?
    }

    override fun initView() {
        // Only the value "1" shows the skip link. Any other value, including empty, hides it.
        val isShow = AppStatsUtil.getInviteCode()
        findViewById<TextView>(R.id.tv_no_invitation_code).visibility = if (isShow=="1") View.VISIBLE else View.GONE
        viewModel.invitationUserBeanLiveData.observe(this, Observer {
            if (null != it) {
                findViewById<ImageView>(R.id.img_user_head).visibility =
                    if (it.avatar.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_user_name).visibility =
                    if (it.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The tag mirrors the name's visibility, so it must be set after tv_user_name's
                // visibility has been decided just above.
                findViewById<TextView>(R.id.tv_tag_1).visibility =
                    if (findViewById<TextView>(R.id.tv_user_name).visibility == View.GONE) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_user_name).text =
                    it.nickname

                GlideUtil.getInstance().loadRound(
                    this,
                    it.avatar,
                    findViewById<ImageView>(R.id.img_user_head)
                )

            }
        })
        // Any non-null value means the login succeeded. The observer closes every login-flow
        // screen, including this one, then stores the user and opens MainActivity.
        viewModel.oneKeyLogin.observe(this, Observer {
            if (it != null) {
                AppManager.getInstance().finishActivity(LoginActivity::class.java, InputInvitationCodeActivity::class.java, InputPasswordLoginActivity::class.java, LoginModulePasswordActivity::class.java, TencentBindSmsCodeActivity::class.java,
                    VerificationCodeLoginActivity::class.java)
                UmengPushUtil.getInstance().addAlias()
                // The "oneKeyLogin" preference flag is written only for that login type. The other
                // types still save the user.
                if ("oneKeyLogin" == loginType) {
                    SharedPreUtil.getInsatance().put(this, "oneKeyLogin", true)
                }
                MyApplication.getInstance().saveUserInfo(it)
                // Copies five fields of the result into a UserInfo, which is kept as JSON under
                // the "getUser" property.
                val tabBean = UserInfo().apply {
                    user_id = it.user_id
                    nickname = it.nickname
                    avatar = it.avatar
                    gender = it.gender
                    phone = it.phone
                }
                MyApplication.getInstance().setProperty("getUser",
                    GsonUtils.getInsatance().beanToJson(tabBean))
                gotoActivity(MainActivity::class.java, true)
                finish()
            }
        })

    }

    override fun initListener() {
        findViewById<EditText>(R.id.et_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The lookup runs only when the length is exactly 6. For example, typing the sixth
                // character fetches once, and a seventh character neither fetches again nor clears
                // the shown profile.
                if (s?.length?:0 == 6){
                    viewModel.getInvitationUserData(s,this@InputInvitationCodeActivity)
                }
                // Dropping below six characters hides the avatar, name and tag. This keeps a stale
                // inviter from showing for a partial code.
                if ((s?.length?:0) < 6){
                    findViewById<ImageView>(R.id.img_user_head).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_user_name).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_tag_1).visibility = View.GONE
                }

                // The next button's selected look and text color depend only on the field being
                // non-empty, not on the code reaching six characters.
                findViewById<TextView>(R.id.tv_next).isSelected = !s.isNullOrEmpty()
                findViewById<TextView>(R.id.tv_next).setTextColor(resources.getColor(if (s.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.whiteEAEAEA))
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_qr_code).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_no_invitation_code).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.tv_next -> {
                // An empty field shows a toast instead of sending a request.
                if (null != findViewById<EditText>(R.id.et_code).text &&
                    findViewById<EditText>(R.id.et_code).text.isNotEmpty()
                ) {
                    login()
                }else{
                    MyToast.show(this,"请输入邀请码")
                }
            }
            R.id.tv_no_invitation_code -> {
                // Skipping still goes through login() with whatever the field holds, which may be
                // empty.
                login()
            }
            R.id.img_qr_code ->{
                // Below M there are no runtime permissions, so the scanner opens directly without
                // the "invitationCode" extra.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    gotoActivity(QrCodeActivity::class.java)
                } else {
                    //校验是否已具有存储和相机权限
                    if (!PermissionsMUtil.isWhetherTherePermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        // Request code 11200 must match the code checked in
                        // onRequestPermissionsResult.
                        PermissionsMUtil.applyPermission(
                            this, 11200,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("invitationCode",true)
                        startActivity(QrCodeActivity::class.java,bundle,110)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The callback's list is empty when nothing is left to grant. In that case the scanner
        // starts with the same extra and request code 110 as the already-granted branch; otherwise
        // a toast is shown.
        PermissionsMUtil.onPermissionsResult(requestCode, grantResults, 11200, arrayOf(*permissions)) {
            if (it.isEmpty()) {
                val bundle = Bundle()
                bundle.putBoolean("invitationCode",true)
                startActivity(QrCodeActivity::class.java,bundle,110)
            } else {
                MyToast.show(this,"权限不足")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the request code and the result code must be 110. A missing "result" extra sets
        // empty text, which the watcher treats as a cleared field.
        if (requestCode == 110 && resultCode == 110){
            val result = data?.getStringExtra("result")?:""
            findViewById<EditText>(R.id.et_code).setText(result)
        }
    }

    /**
     * Picks the request by loginType. The oneKeyLogin type sends the area code, vcLogin sends the
     * verification code, and the two third-party types send a phone/code/invite_code map.
     */
    private fun login() {
        when (loginType) {
            "oneKeyLogin" -> {
                viewModel.oneKeyLogin(
                    phone,
                    areaCode,
                    findViewById<EditText>(R.id.et_code).text?.toString() ?: "",
                    this
                )
            }
            "vcLogin" -> {
                viewModel.invitationCodeLogin(
                    phone,
                    verificationCode,
                    findViewById<EditText>(R.id.et_code).text?.toString() ?: "",
                    this
                )
            }
            "thirdLogin" ->{
                val params = mapOf("phone" to phone,
                    "code" to verificationCode,
                    "invite_code" to (findViewById<EditText>(R.id.et_code).text?.toString()?:""))
                // Binds using the User passed in this activity's own bundle.
                viewModel.thirdBindPhone(params,this,bean)
            }
            "thirdOneKeyLogin" ->{
                val params = mapOf("phone" to phone,
                    "code" to verificationCode,
                    "invite_code" to (findViewById<EditText>(R.id.et_code).text?.toString()?:""))
                // Unlike thirdLogin, this type takes its User from the shared
                // AppConfig.thirdLoginBundle, which is null-safe and gives null when the bundle or
                // entry is absent.
                viewModel.thirdBindPhone(params,this,AppConfig.thirdLoginBundle?.getSerializable("bean") as User?)
            }
        }
    }
    /**
     * Filled in parseInt and read only by the thirdLogin branch of login().
     */
    private var bean : User? = null



}
