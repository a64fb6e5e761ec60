/*
 * Shows the avatar held by MyApplication above a service-agreement control whose terms phrase is
 * made clickable. Clicking that control toggles its checked state, and the title bar gets a
 * listener with an empty right-click handler.
 */
package com.elnotor.banyou.ui.login.activity

import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import kotlinx.android.synthetic.main.activity_tencent_bind_app.*

class TencentBindPhoneActivity : BaseActivity(),View.OnClickListener {
    override fun getInflaterLayout(): Int = R.layout.activity_tencent_bind_app

    override fun initView() {
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(this,MyApplication.getInstance().avatar,img_login_user_head,R.mipmap.image_log_avatar)
        // addTextClick colours the given phrase inside rb_service_agreement with black28 and makes
        // it clickable, and the callback shows its value as a toast.
        TextSpannableUtil.addTextClick(rb_service_agreement,"中国移动认证服务条款",R.color.black28){
            MyToast.show(this,it)
        }
    }

    override fun initListener() {
        rb_service_agreement.setOnClickListener(this)
        tl_bar.setClickListener(object :TitleBarClickListener(){
            override fun rightClick(view: TextView) {

            }
        })
    }

    override fun isResetStatsBarColor(): Boolean = true

    override fun isImmersionBarEnabled(): Boolean = true

    override fun onClick(v: View?) {
        when(v?.id){
            // Inverts the checked state on each click, so a second click clears it again.
            R.id.rb_service_agreement->rb_service_agreement.isChecked =! rb_service_agreement.isChecked
        }
    }
}
