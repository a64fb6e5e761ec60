package com.elnotor.banyou.ui.activity

import android.view.View
import android.widget.CompoundButton
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/** 通知管理 (settings): whether the user is told when followed anchors go live (A:switchStatus). */
class NotifyManagerActivity : BaseActivity() {

    private var reverting = false

    override fun getInflaterLayout(): Int = R.layout.activity_notify_manager

    override fun initView() {
        findViewById<View>(R.id.iv_notify_back).setOnClickListener { finish() }
        val switch = findViewById<CompoundButton>(R.id.sw_notify_live)
        switch.isChecked = MyApplication.getInstance().getProperty("live_notify") != "0"
        switch.setOnCheckedChangeListener { button, checked ->
            if (reverting) return@setOnCheckedChangeListener
            AppApiService.getInstance().switchStatus(mapOf<String, Any>("status" to if (checked) 1 else 0), object : NetObserver<BaseResponse<User>>(this, false) {
                override fun disposable(d: Disposable) = addCompositeDisposable(d)

                override fun onSuccess(response: BaseResponse<User>) = MyApplication.getInstance().setProperty("live_notify", if (checked) "1" else "0")

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(this@NotifyManagerActivity, msg)
                    reverting = true
                    button.isChecked = !checked
                    reverting = false
                }
            })
        }
    }
}
