package com.elnotor.banyou.ui.activity

import android.view.View
import android.widget.EditText
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * 实名认证 (slide menu, anchor and shop applications, "real name needed" replies): name and ID
 * number sent for review (A:getverification); the account is then "verified" 2 (in review).
 */
class AuthActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = R.layout.activity_auth

    override fun initListener() {
        findViewById<View>(R.id.iv_auth_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_auth_submit).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_auth_name).text.toString().trim()
            val idCard = findViewById<EditText>(R.id.et_auth_id_card).text.toString().trim()
            if (name.isEmpty() || !idCard.matches(Regex("\\d{17}[\\dXx]"))) {
                MyToast.show(this, getString(R.string.auth_invalid))
                return@setOnClickListener
            }
            AppApiService.getInstance().getverification(mapOf<String, Any>("real_name" to name, "id_card" to idCard),
                object : NetObserver<BaseResponse<Any>>(this, true) {
                    override fun disposable(d: Disposable) = addCompositeDisposable(d)

                    override fun onSuccess(response: BaseResponse<Any>) {
                        MyApplication.getInstance().setProperty("verified", "2")
                        MyToast.show(this@AuthActivity, getString(R.string.auth_submitted))
                        finish()
                    }

                    override fun onError(code: Int, msg: String?) = MyToast.show(this@AuthActivity, msg)
                })
        }
    }
}
