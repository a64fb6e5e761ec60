/*
 * Replaces the SecVerify one-key login authorization page with a custom layout by subclassing
 * LoginAdapter. onCreate hides the SDK's own body and title, inflates the custom view into
 * containerView, and then initOwnView wires it up. The custom one-click button reuses the SDK's
 * hidden loginBtn and agreementCheckbox, so the SDK still runs the actual login. Other buttons
 * open phone login screens, or collect QQ/WeChat profile data from TencentView and send it to the
 * server. A successful server login is broadcast as an EventBus event and is not handled here.
 */
package com.elnotor.banyou.ui.login.activity

import android.app.Dialog
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.sharesdk.framework.PlatformDb

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.LoginNetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.login.util.OperatorUtils
import com.elnotor.banyou.ui.login.view.TencentView
import com.elnotor.banyou.ui.login.viewmodel.LoginViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.SharedPreUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.mob.secverify.SecVerify
import com.mob.secverify.ui.component.LoginAdapter
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class VipUsersLoginActivity :LoginAdapter(),View.OnClickListener{
     /**
      * Holds the inflated custom layout; it stays null until onCreate, and every later lookup goes
      * through ?.run or ?. so nothing runs before inflation.
      */
     private var contentView:View?=null
     /**
      * Set from the platform's unionid each time a third-party callback delivers PlatformDb data.
      */
     private var uuid = ""
     /**
      * Created on first access through the application-scoped AndroidViewModelFactory.
      */
     internal val viewModel: LoginViewModel by lazy {
          ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application).create(
                  LoginViewModel::class.java)
     }
     override fun onCreate() {
          super.onCreate()
          setImmTheme()
          requestOrientation()
          // The SDK's built-in body and title are hidden so that only the custom layout added
          // below is visible.
          bodyView.visibility = View.GONE
          titlelayout.visibility = View.GONE
          contentView = View.inflate(activity, R.layout.activity_vip_users_login, null)
         var  params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
          (containerView as LinearLayout).gravity = Gravity.CENTER
          // getColor(int, Theme) needs API 23, so below M the container keeps its default
          // background.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               containerView?.setBackgroundColor(activity.resources.getColor(R.color.transparent, null))
          }
          containerView?.addView(contentView, params)
          initOwnView()
     }
     private fun initOwnView() {
          contentView?.run {
               // The field is cleared first, then filled from the SDK's masked number after 1000
               // ms rather than at once.
               findViewById<TextView>(R.id.tv_phone_number).text = ""
               Handler().postDelayed(Runnable {
                    findViewById<TextView>(R.id.tv_phone_number).text =
                            securityPhoneText.text.toString()
               }, 1000)
               // The stored avatar is shown only when the app's saved phone exactly equals the
               // masked number text; otherwise the default image is loaded.
               val isTm = MyApplication.getInstance().phone == securityPhoneText.text.toString()
               if (isTm) {
                    GlideUtil
                            .getInstance()
                            .loadRoundUrlNoDefaultImg(activity, MyApplication.getInstance().avatar, findViewById(R.id.img_login_user_head),R.mipmap.image_log_avatar)
               } else {
                    GlideUtil
                            .getInstance()
                            .loadRoundUrlNoDefaultImg(activity, R.mipmap.image_log_avatar, findViewById(R.id.img_login_user_head),R.mipmap.image_log_avatar)
               }
               // Defaults to true when the key was never written, so the "last time" badge shows
               // on first launch.
               val oneKeyLogin =
                       SharedPreUtil.getInsatance().getBoolean(activity, "oneKeyLogin", true)
               findViewById<ImageView>(R.id.img_last_time).visibility =
                       if (oneKeyLogin) View.VISIBLE else View.GONE
               findViewById<TextView>(R.id.tv_one_click_login).setOnClickListener {
                    // With the agreement unchecked, login does not start and the tip dialog asks
                    // the user to accept first.
                    val check = this.findViewById<TencentView>(R.id.tv_tencent).isCheck()
                    if (check) {
                         oneKeyLogin()
                    } else {
                         showTipDialog()
                    }
               }
               findViewById<TextView>(R.id.tv_other_phone_login).setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                         this@VipUsersLoginActivity.activity?.run {
                              // With third-party login off, the password login screen opens;
                              // otherwise the bind-other-phone screen opens.
                              if (!AppConfig.thirdLogin) {
                                   startActivity(Intent(this, LoginModulePasswordActivity::class.java))
                              } else {
                                   if (AppConfig.thirdLoginBundle == null) {
                                        startActivity(Intent(this, TencentBindOtherPhoneActivity::class.java))
                                   } else {
                                        startActivity(Intent(this, TencentBindOtherPhoneActivity::class.java))
                                   }
                              }
                         }
                         // The auth page is closed after the next screen is started.
                         SecVerify.finishOAuthPage()
                    }
               })
               findViewById<TencentView>(R.id.tv_tencent).thirdLoginCallback { data, type ->
                    if (data is PlatformDb) {
                         val map :Map<String,Any>
                          map = mapOf(
                                 "gender" to if(data.userGender=="0") "1" else "2",
                                 "type" to type,
                                 "openid" to if("qq" == type) data.userId else data["openid"],
                                 "nickname" to data.userName,
                                 "avatar" to data.userIcon,
                                 "uuid" to data["unionid"]
                         )
                         uuid = data["unionid"]
                         thirdLogin(map, activity)

                    }
               }
               // When a third-party login is already in progress, both third-party buttons are
               // hidden.
               if (AppConfig.thirdLogin) findViewById<TencentView>(R.id.tv_tencent).run {
                    qqViewInVisible()
                    wxViewInVisible()
               }
               // The clickable title comes from getClickUrl. When that is empty, only the prefix
               // text is shown.
               findViewById<TencentView>(R.id.tv_tencent).setAgreement(" 同意${getClickUrl()}",
                       getClickUrl()) {
                    var url = ""
                    // A title that matches none of the three cases leaves url empty, and JsTo is
                    // still called with it.
                    when (it) {
                         "《中国联通认证服务条款》" -> url =
                                 "https://ms.zzx9.cn/html/oauth/protocol2.html"
                         "《中国电信认证服务条款》" -> url =
                                 "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
                         "《中国移动认证服务条款》" -> {
                              url = "https://wap.cmpassport.com/resources/html/contract.html"
                         }
                    }
                    JsToJumpUtil.getInstance().JsTo(url, context, "", false)
               }
          }
     }
     private fun getClickUrl(): String {
          // Operator type 1, 2 or 3 picks the matching operator's terms title; any other value
          // yields an empty string.
          return when (OperatorUtils.getCellularOperatorType()) {
               1 -> "《中国移动认证服务条款》"
               2 -> "《中国联通认证服务条款》"
               3 -> "《中国电信认证服务条款》"
               else -> ""
          }
     }
     override fun onResume() {
          // On every resume, both the SDK checkbox and the custom agreement check are forced back
          // to checked.
          agreementCheckbox.isChecked = true
          contentView?.run {
               findViewById<TencentView>(R.id.tv_tencent).setCheck(true)
          }
     }
     private fun requestOrientation() {
          // Lets the screen follow the device sensor in any orientation.
          activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
     }
     private fun setImmTheme() {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               // Lays content behind a transparent status bar.
               activity.window.decorView.systemUiVisibility =
                       View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
               activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
               activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
               activity.window.statusBarColor = Color.TRANSPARENT
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On M and above this replaces the flags set just above: LAYOUT_STABLE is
                    // dropped and dark status bar icons are requested.
                    activity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
               }
          }
          containerView?.run {
               // Keeps the container from adding system-bar insets as padding, so the fullscreen
               // layout reaches the screen top.
               fitsSystemWindows = false
          }
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               val lp = activity.window.attributes
               // On P and above, content may extend into a display cutout on the short edges.
               lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
               activity.window.attributes = lp
          }
     }
    
     /**
      * Shows a non-cancelable dialog sized with setWindow(0.86, 0.5). The sure button only ticks
      * the agreement and dismisses, so the user must tap one-click login again.
      */
     fun showTipDialog() {
          val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_login_tip, null)
          BaseDialog
                  .getInstance()
                  ?.isCancelable(false)
                  ?.setLayoutView(inflate)
                  ?.setWindow(0.86, 0.5)
                  ?.setOnCancelClickListener(inflate.findViewById<TextView>(R.id.tv_cancel))
                  ?.setOnSureClickListener(inflate.findViewById<TextView>(R.id.tv_sure),
                          object : BaseDialog.OnSureClickListener {
                               override fun onClick(dialog: Dialog?) {
                                    contentView?.findViewById<TencentView>(R.id.tv_tencent)
                                            ?.setCheck?.invoke(true)
                                    dialog?.dismiss()
                               }
                          })
                  ?.showCenter()
     }
    fun oneKeyLogin() {
          // The SDK checkbox is ticked before loginBtn is clicked, so the SDK's own agreement
          // state matches the custom check when its login flow runs.
          agreementCheckbox.isChecked = true
          loginBtn.performClick()
          contentView?.run {
               findViewById<TencentView>(R.id.tv_tencent).setCheck(true)
          }
     }
     /**
      *  第三方登录
      */
     private fun thirdLogin(map:Map<String,Any>,c: Context){
          AppApiService.getInstance().otherLogin(map,
                  object :LoginNetObserver<BaseResponse<User>>(activity,false){
                       override fun onSuccess(entity: BaseResponse<User>) {
                            val massageEvent: MassageEvent<User> = MassageEvent()
                            massageEvent.msg = massageEvent.THIRD_LOGIN
                            massageEvent.data = entity.data
                            EventBus.getDefault().post(massageEvent)
                       }
                       override fun onError(code: Int, msg: String) {
                              MyToast.show(c,msg)
                       }
                       // The subscription's Disposable is received but not stored.
                       override fun disposable(d: Disposable) {
                       }
                  })
     }
}
