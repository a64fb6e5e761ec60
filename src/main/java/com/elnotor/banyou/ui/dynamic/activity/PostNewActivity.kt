package com.elnotor.banyou.ui.dynamic.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig
import io.reactivex.disposables.Disposable

/**
 * 发布动态 (main "+" button, circle/topic pages): a text post (A:postDynamic), in the circle or
 * topic of the "topicOrCircleId" extra when given ("topicOrCircleType" 1 circle, 0 topic), else in
 * the circle chosen with 选择圈子 (SelectCircleActivity answers 1001 with circleId and circleName).
 * Answers result 1200 with the feed "index" it was started for, so that feed reloads.
 */
class PostNewActivity : BaseActivity() {
    private var circleId = ""

    override fun getInflaterLayout(): Int = R.layout.activity_post_new

    override fun initView() {
        intent.getStringExtra("topicOrCircleName")?.let { findViewById<TextView>(R.id.tv_post_topic).text = "#$it" }
        // A post from a topic's or circle's page stays there.
        if (intent.hasExtra("topicOrCircleId")) findViewById<View>(R.id.tv_post_circle).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_CIRCLE && resultCode == SELECT_CIRCLE && data != null) {
            circleId = data.getIntExtra("circleId", 0).toString()
            findViewById<TextView>(R.id.tv_post_circle).text = "#${data.getStringExtra("circleName")}"
        }
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_post_circle).setOnClickListener {
            startActivityForResult(Intent(this, SelectCircleActivity::class.java), SELECT_CIRCLE)
        }
        findViewById<View>(R.id.tv_post_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_post_send).setOnClickListener {
            val content = findViewById<EditText>(R.id.et_post_content).text.toString().trim()
            if (content.isEmpty()) {
                MyToast.show(this, getString(R.string.post_empty))
                return@setOnClickListener
            }
            val target = intent.extras?.get("topicOrCircleId")?.toString() ?: circleId
            val isCircle = intent.getIntExtra("topicOrCircleType", -1) == 1 || circleId.isNotEmpty()
            val map = mapOf<String, Any>(
                "content" to content, "type" to (if (isCircle) "3" else "2"), "msg_type" to "1", "render_type" to "13",
                "location" to "${AppConfig.lng},${AppConfig.lat}", "address" to (AppConfig.city ?: ""),
                "extend_circle" to (if (isCircle) target else ""), "extend_talk" to (if (isCircle) "" else target)
            )
            AppApiService.getInstance().postDynamic(map, object : NetObserver<BaseResponse<Any>>(this, true) {
                override fun disposable(d: Disposable) = addCompositeDisposable(d)

                override fun onSuccess(response: BaseResponse<Any>) {
                    setResult(1200, Intent().putExtra("index", intent.getIntExtra("index", 0)))
                    finish()
                }

                override fun onError(code: Int, msg: String?) = MyToast.show(this@PostNewActivity, msg)
            })
        }
    }

    companion object {
        private const val SELECT_CIRCLE = 1001
    }
}
