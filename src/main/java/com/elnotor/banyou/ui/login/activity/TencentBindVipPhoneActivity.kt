/*
 * Shows the activity_tencent_bind_phone layout with the immersion bar and status bar colour reset
 * enabled, and adds no behaviour of its own.
 */
package com.elnotor.banyou.ui.login.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity

//绑定手机号-输入手机号
class
TencentBindVipPhoneActivity : BaseActivity() {

    override fun getInflaterLayout(): Int {
        return R.layout.activity_tencent_bind_phone
    }

    override fun isImmersionBarEnabled(): Boolean =
        true
    override fun isResetStatsBarColor(): Boolean =
        true
}
