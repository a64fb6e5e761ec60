package com.elnotor.banyou.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.InviteFriendResponse
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/** 邀请好友: the user's invite code and link (A:inviteGenerate), copied with one tap. */
class PromoteInviteActivity : BaseActivity() {
    private var invite = ""

    override fun getInflaterLayout(): Int = R.layout.activity_promote_invite

    override fun initListener() {
        findViewById<View>(R.id.iv_invite_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_invite_copy).setOnClickListener {
            if (invite.isEmpty()) return@setOnClickListener
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("invite", invite))
            MyToast.show(this, getString(R.string.invite_copied))
        }
    }

    override fun initData() {
        AppApiService.getInstance().inviteGenerate(HashMap(), object : NetObserver<BaseResponse<InviteFriendResponse>>(this, false) {
            override fun disposable(d: Disposable) = addCompositeDisposable(d)

            override fun onSuccess(response: BaseResponse<InviteFriendResponse>) {
                val data = response.data ?: return
                findViewById<TextView>(R.id.tv_invite_code).text = data.invite_code
                invite = listOfNotNull(data.invite_code, data.url).joinToString(" ")
            }

            override fun onError(code: Int, msg: String?) = MyToast.show(this@PromoteInviteActivity, msg)
        })
    }
}
