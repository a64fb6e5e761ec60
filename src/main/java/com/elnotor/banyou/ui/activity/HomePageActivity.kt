package com.elnotor.banyou.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * 个人主页 as older screens open it ("user_id" and friends): the user page is
 * OtherUserInformationActivity, which this hands the same extras to.
 */
class HomePageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(intent).setClassName(this, "com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity"))
        finish()
    }
}
