/*
 * Shows a non-cancelable youth-mode notice through the shared BaseDialog instance, using the
 * Activity stored by context(), so context() must be called before show(). As a singleton, the
 * stored Activity and inflated view persist and are replaced on each show(). Clicks either send a
 * logged-out user to LoginActivity or open YouthModeActivity and dismiss; the acknowledge image
 * closes the dialog once enabled.
 */
package com.elnotor.banyou.ui.other.dialog

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.login.activity.LoginActivity
import com.elnotor.banyou.ui.set.activity.YouthModeActivity
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog

object YouthModeDialog: View.OnClickListener {
    private var dialogTitle: String? = null
    private var bean: Any? = null
    private var view: View? = null
    private var context: Activity? = null
    /**
     * Returns this so calls chain, e.g. context(activity).show().
     */
    fun context(context: Activity?): YouthModeDialog {
        this.context = context
        return this
    }

    fun dismiss() {
        // Skip only when the activity is both destroyed and finishing
        if (context != null && context!!.isDestroyed) {
            if (context != null && context!!.isFinishing) {
                return
            }
        }
        BaseDialog.getInstance()?.dismiss()
    }


    fun show() {
        if (context != null && context!!.isDestroyed) {
            return
        }
        view = LayoutInflater.from(context).inflate(R.layout.dialog_youth_mode, null)
        // Starts disabled so the notice cannot be closed at once; the delayed task below enables
        // it.
        view?.findViewById<ImageView>(R.id.img_i_know)?.isEnabled = false
        // The text says the app offers a youth mode that limits some features, and asks guardians
        // to turn it on and set a password.
        val msgStr = "为呵护未成年人健康成长，" + AppInitDataUtil.instant.appPrefixName + "特别推出青少年模"+"式，该模式下 部分功能无法正常使用。请监护人主 动选择，并设置监护密码。"

        view?.findViewById<TextView>(R.id.tv_content)?.text = msgStr
        // Any dialog already held by BaseDialog is closed first, then this one is set
        // non-cancelable so only the buttons close it.
        BaseDialog.getInstance()?.dismiss()
            ?.isCancelable(false)
            ?.setLayoutView(view)
            ?.setWindow(0.0, 0.0)
            ?.showCenter()
        view?.let {
            it.findViewById<TextView>(R.id.tv_join_youth_mode).setOnClickListener(this)
            it.findViewById<ImageView>(R.id.img_i_know).setOnClickListener(this)
        }

        // Enable the "I know" button after a short delay
        Handler().postDelayed({
            // Reads the view field when it runs, so a show() within those two seconds enables the
            // newer view instead.
            view?.findViewById<ImageView>(R.id.img_i_know)?.isEnabled = true
        }, 2000)


    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_join_youth_mode->{
                if (MyApplication.getInstance().userId.isNullOrEmpty()){
                    MyToast.show(context, "请先登录")
                    context?.startActivity(Intent(context, LoginActivity::class.java))
                    // The dialog is not dismissed here, so it remains beneath the login screen.
                    return
                }
                context?.startActivity(Intent(context, YouthModeActivity::class.java))
                dismiss()


            }
            R.id.img_i_know->{
                dismiss()
            }
        }
    }
}
