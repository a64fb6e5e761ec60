/*
 * A login panel offering QQ and WeChat sign-in buttons, both gated by a service-agreement checkbox
 * whose label carries tappable protocol links. Clicks pass through a 1.5-second debounce, and an
 * unchecked box brings up a tip dialog instead of logging in. The dialog's confirm button ticks
 * the box. A login result is toasted when it is a String, then handed with a "qq" or "weixin" tag
 * to the single listener registered through thirdLoginCallback.
 */
package com.elnotor.banyou.ui.login.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.ui.login.util.ThirdLoginUtil
import com.elnotor.banyou.ui.login.util.ThirdType
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog

class TencentView : BaseLinearLayout, View.OnClickListener {
    /**
     * Stays null until thirdLoginCallback is called, so results before that are only toasted.
     */
    private var thirdLoginResult: ((Any?, String) -> Unit)? = null

    /**
     * Both lambdas look the checkbox up again on every call, and setCheck is what the tip dialog
     * uses to tick it.
     */
    val isCheck = { findViewById<CheckBox>(R.id.rb_service_agreement).isChecked }
    val setCheck = {isCheck: Boolean ->
        findViewById<CheckBox>(R.id.rb_service_agreement).isChecked = isCheck
    }

    /**
     * Starting at 0 means the first click always passes, since the current time minus 0 is far
     * above 1500.
     */
    private var clickTime = 0L


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun initView() {
        // The clicked segment text is matched against the two labels, opening regProtocol or
        // privacyProtocol through JsToJumpUtil, and other texts do nothing.
        TextSpannableUtil.addTextClick(
            findViewById(R.id.rb_service_agreement), "用户使用协议|隐私政策",
            R.color.red_FF2D52
        ) {
            when (it) {
                "用户使用协议" -> JsToJumpUtil.getInstance()
                    .JsTo(AppInitDataUtil.instant.regProtocol, context, "", false)
                "隐私政策" -> JsToJumpUtil.getInstance()
                    .JsTo(AppInitDataUtil.instant.privacyProtocol, context, "", false)
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_wx_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_qq_login).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The debounce runs before the id check, so a tap on either button within 1.5 s of the
        // last accepted one is refused.
        if (!isSureClick()) return

        when (v?.id) {
            R.id.tv_qq_login -> {
                // Without consent no login starts, and after confirming in the dialog the user
                // must tap again.
                if (!isCheck()) {
                    showTipDialog()
                    return
                }
                ThirdLoginUtil.get().login(context, ThirdType.QQ) {
                    // A String result is shown and still forwarded unchanged, and the tag tells
                    // the listener which platform answered.
                    if (it is String) MyToast.show(context, it)
                    thirdLoginResult?.invoke(it, "qq")
                }
            }
            R.id.tv_wx_login -> {
                if (!isCheck()) {
                    showTipDialog()
                    return
                }
                ThirdLoginUtil.get().login(context, ThirdType.WECHAT) {
                    if (it is String) MyToast.show(context, it)
                    thirdLoginResult?.invoke(it, "weixin")
                }
            }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun thirdLoginCallback(listener: (any: Any?, type: String) -> Unit) {
        this.thirdLoginResult = listener
    }

    fun wxViewVisible() {
        findViewById<TextView>(R.id.tv_wx_login).visibility = View.VISIBLE
    }

    fun qqViewVisible() {
        findViewById<TextView>(R.id.tv_qq_login).visibility = View.VISIBLE
    }

    fun wxViewInVisible() {
        findViewById<TextView>(R.id.tv_wx_login).visibility = View.INVISIBLE
    }

    fun qqViewInVisible() {
        findViewById<TextView>(R.id.tv_qq_login).visibility = View.INVISIBLE
    }

    /**
     * The caller's callback runs first for every tapped segment, then the built-in navigation
     * handles just the two known labels, so other segments reach only the callback.
     */
    fun setAgreement(text: String, regular: String, callback: (text: String?) -> Unit) {
        findViewById<CheckBox>(R.id.rb_service_agreement).text = text
        TextSpannableUtil.addTextClick(
            findViewById(R.id.rb_service_agreement), regular,
            R.color.red_FF2D52
        ) {
            callback(it)
            when (it) {
                "用户使用协议" -> JsToJumpUtil.getInstance()
                    .JsTo(AppInitDataUtil.instant.regProtocol, context, "", false)
                "隐私政策" -> JsToJumpUtil.getInstance()
                    .JsTo(AppInitDataUtil.instant.privacyProtocol, context, "", false)
            }
        }
    }

    private fun showTipDialog() {
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_login_tip, null)
        // Every step uses a safe call, so if getInstance returns null no dialog appears and the
        // click is simply dropped.
        BaseDialog.getInstance()
            ?.isCancelable(false)
            ?.setLayoutView(dialogLayout)
            ?.setWindow(0.86, 0.45)
            ?.setOnCancelClickListener(dialogLayout.findViewById<TextView>(R.id.tv_cancel))
            ?.setOnSureClickListener(
                dialogLayout.findViewById<TextView>(R.id.tv_sure),
                object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        setCheck(true)
                        dialog?.dismiss()
                    }
                })
            ?.showCenter()
    }

    private fun isSureClick() : Boolean {
        // Example: an accepted tap at 10000 ms sets clickTime, and a tap at 11200 gives 1200 <
        // 1500 and is refused. Refusals leave clickTime alone, so a tap at 11600 (1600) is
        // accepted.
        return if (System.currentTimeMillis() - clickTime < 1500) {
            MyToast.show(context, "请不要重复点击！")
            false
        } else {
            clickTime = System.currentTimeMillis()
            true
        }
    }

    override fun setContentView(): Int {
        return R.layout.view_tencent_login
    }
}
