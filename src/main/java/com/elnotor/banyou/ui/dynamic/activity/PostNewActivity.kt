package com.elnotor.banyou.ui.dynamic.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig
import com.yalantis.ucrop.UCrop
import io.reactivex.disposables.Disposable

/**
 * 发布动态 (main "+" button, circle/topic pages): a post (A:postDynamic) of text and up to nine
 * pictures (picked and cropped one by one, uploaded through Qiniu, sent as "imgs"), in the circle or
 * topic of the "topicOrCircleId" extra when given ("topicOrCircleType" 1 circle, 0 topic), else in
 * the circle chosen with 选择圈子 (SelectCircleActivity answers 1001 with circleId and circleName).
 * Answers result 1200 with the feed "index" it was started for, so that feed reloads.
 */
class PostNewActivity : BaseActivity() {
    private var circleId = ""
    private var content = ""

    /** The picked pictures, then "" (the add cell) while there is room for more. */
    private val pictures by lazy {
        AddImageAdapter().apply {
            totalSpacing = 56f
            equalParts = 3
            scale = 1
            addT("")
        }
    }
    private val qiNiuViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(QiNiuViewModel::class.java)
    }

    override fun getInflaterLayout(): Int = R.layout.activity_post_new

    override fun initView() {
        intent.getStringExtra("topicOrCircleName")?.let { findViewById<TextView>(R.id.tv_post_topic).text = "#$it" }
        // A post from a topic's or circle's page stays there.
        if (intent.hasExtra("topicOrCircleId")) findViewById<View>(R.id.tv_post_circle).visibility = View.GONE
        RecycleViewManager.recycleGridLayout(findViewById<RecyclerView>(R.id.rv_post_images), pictures, 3)
        // Uploaded: the post goes out with the pictures' addresses.
        qiNiuViewModel.imagePathLiveData.observe(this, Observer { it?.let { urls -> post(urls.joinToString(",")) } })
    }

    private fun picked(): List<String> = pictures.list.filter { it.isNotEmpty() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_CIRCLE && resultCode == SELECT_CIRCLE && data != null) {
            circleId = data.getIntExtra("circleId", 0).toString()
            findViewById<TextView>(R.id.tv_post_circle).text = "#${data.getStringExtra("circleName")}"
        }
        if (resultCode != RESULT_OK) return
        if (requestCode == 256) SelectImageManager.INSTANCE.getCompressImage(this, 1f, 1f, data)
        if (requestCode == UCrop.REQUEST_CROP && data != null) {
            UCrop.getOutput(data)?.path?.let {
                pictures.remove("")
                pictures.addT(it)
                if (pictures.size() < MAX_PICTURES) pictures.addT("")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsMUtil.onRequestPermissionsResult(this, requestCode, grantResults, 110, object : PermissionsMUtil.LocationResult() {
            override fun result() = SelectImageManager.INSTANCE.selectImage(this@PostNewActivity, MAX_PICTURES - picked().size)
        })
    }

    override fun initListener() {
        pictures.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int, id: Int) {
                if (id == R.id.img_close) {
                    pictures.remove(pictures.list[position])
                    if (!pictures.list.contains("")) pictures.addT("")
                    return
                }
                if (pictures.list[position].isNotEmpty()) return
                if (PermissionsMUtil.isWhetherTherePermission(this@PostNewActivity)) {
                    SelectImageManager.INSTANCE.selectImage(this@PostNewActivity, MAX_PICTURES - picked().size)
                } else {
                    PermissionsMUtil.applyPermission(this@PostNewActivity, 110)
                }
            }
        })
        findViewById<View>(R.id.tv_post_circle).setOnClickListener {
            startActivityForResult(Intent(this, SelectCircleActivity::class.java), SELECT_CIRCLE)
        }
        findViewById<View>(R.id.tv_post_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_post_send).setOnClickListener {
            content = findViewById<EditText>(R.id.et_post_content).text.toString().trim()
            if (content.isEmpty()) {
                MyToast.show(this, getString(R.string.post_empty))
                return@setOnClickListener
            }
            if (picked().isEmpty()) post("") else qiNiuViewModel.uploadImage(picked(), "friend_images", this)
        }
    }

    private fun post(imgs: String) {
        val target = intent.extras?.get("topicOrCircleId")?.toString() ?: circleId
        val isCircle = intent.getIntExtra("topicOrCircleType", -1) == 1 || circleId.isNotEmpty()
        val map = mapOf<String, Any>(
            "content" to content, "type" to (if (isCircle) "3" else "2"), "msg_type" to "1", "render_type" to "13",
            "imgs" to imgs, "location" to "${AppConfig.lng},${AppConfig.lat}", "address" to (AppConfig.city ?: ""),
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

    companion object {
        private const val SELECT_CIRCLE = 1001
        private const val MAX_PICTURES = 9
    }
}
