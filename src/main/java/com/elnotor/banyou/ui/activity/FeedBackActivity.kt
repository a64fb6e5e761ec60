package com.elnotor.banyou.ui.activity

import android.content.Intent
import android.os.Bundle
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.utils.AppInitDataUtil

/** 意见反馈 (settings): opens the help and feedback page the server configures (h5 "help"). */
class FeedBackActivity : BaseActivity() {
    override fun getInflaterLayout(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, AgnetWebViewActivity::class.java)
            .putExtra("url", AppInitDataUtil.instant.help).putExtra("title", getString(R.string.feedback_title)))
        finish()
    }
}
