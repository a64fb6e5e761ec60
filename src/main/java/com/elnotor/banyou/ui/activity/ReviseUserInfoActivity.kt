package com.elnotor.banyou.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * 修改昵称 / 个性签名 (edit profile): the "username" or "sign" extra is edited and saved
 * (A:saveInfo); the new value is kept as the "nickname" / "sign" property and the screen answers OK.
 */
class ReviseUserInfoActivity : BaseActivity() {
    private val isSign by lazy { intent.hasExtra("sign") }

    override fun getInflaterLayout(): Int = R.layout.activity_revise_user_info

    override fun initView() {
        findViewById<TextView>(R.id.tv_revise_title).setText(if (isSign) R.string.revise_sign else R.string.revise_nickname)
        findViewById<EditText>(R.id.et_revise).setText(intent.getStringExtra(if (isSign) "sign" else "username"))
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_revise_title).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_revise_save).setOnClickListener {
            val value = findViewById<EditText>(R.id.et_revise).text.toString().trim()
            if (!isSign && value.isEmpty()) {
                MyToast.show(this, getString(R.string.revise_nickname_empty))
                return@setOnClickListener
            }
            val key = if (isSign) "sign" else "nickname"
            AppApiService.getInstance().saveInfo(mapOf<String, Any>(key to value), object : NetObserver<BaseResponse<User>>(this, true) {
                override fun disposable(d: Disposable) = addCompositeDisposable(d)

                override fun onSuccess(response: BaseResponse<User>) {
                    MyApplication.getInstance().setProperty(key, value)
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError(code: Int, msg: String?) = MyToast.show(this@ReviseUserInfoActivity, msg)
            })
        }
    }
}
