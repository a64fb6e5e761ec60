/*
 * Shows a bottom-anchored, screen-wide input window for posting a comment with images on the item
 * whose id comes in the bundle. InputView reports the text and image list. The text is kept in
 * inputText while the images are uploaded through qiNiuViewModel. When imagePathLiveData returns
 * the remote paths, the observer sends the id, the stored text and the comma-joined paths through
 * dynamicComment. The image picker is opened after the permission result, and picked results come
 * back through onActivityResult.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.InputView
import kotlinx.android.synthetic.main.activity_dynamic_input.*

class DynamicInputActivity : BaseActivity() {
    // Read from the "id" extra, 0 when it is missing, and sent as "fcmid".
    private var id = 0
    // Holds the text between the input callback and the upload result, because the comment is only
    // sent once the upload finishes.
    private var inputText = ""
    private val imageViewModel: AddImageViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AddImageViewModel::class.java)
    }
    internal val qiNiuViewModel: QiNiuViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(QiNiuViewModel::class.java)
    }
    private val viewModel: DynamicViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(DynamicViewModel::class.java)
    }
    override fun getInflaterLayout(): Int {
        return R.layout.activity_dynamic_input
    }

    override fun initBase() {
        // The window resizes above the keyboard, and the keyboard starts hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun parseInt(bundle: Bundle?) {
        id = bundle?.getInt("id", 0) ?: 0
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun isResetStatsBarColor(): Boolean {
        return false
    }

    override fun initView() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        // The width is set to the screen width and the height to 1.2 times that, so a 1080 px
        // screen gives a height of 1296.
        cl_content.layoutParams = cl_content.layoutParams.apply {
            width = DensityUtils.getWidthInPx(this@DynamicInputActivity).toInt()
            height = (width.toDouble() * 1.2).toInt()
        }
        imageViewModel.mImageLiveData.observe(this,
                Observer<List<String>> {
                    // A null list is ignored, and a non-null one is appended to the input's
                    // adapter.
                    if (it != null) {
                        iv_input.mAdapter?.addAllList(it)
                    }
                })
    }

    override fun finish() {
        // The qualifier calls BaseActivity's finish, then the transition replaces the default exit
        // animation.
        super<BaseActivity>.finish()
        overridePendingTransition(R.anim.dialog_activity_cencer, R.anim.dialog_activity_finish)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are passed to InputView, so cancelled picks are dropped.
        if (resultCode == RESULT_OK){
            iv_input.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // On the grant for request 110, the picker opens for the remaining slots out of 7, so with
        // 3 images already in the adapter it allows 4 more.
        PermissionsMUtil.onRequestPermissionsResult(this, requestCode, grantResults, 110, object : PermissionsMUtil.LocationResult() {
            override fun result() {
                SelectImageManager.INSTANCE.selectImage.invoke(this@DynamicInputActivity, 7 - (iv_input.mAdapter?.size() ?: 0))
            }

        })
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While the input layout is visible, the touch clears the text and returns false instead
        // of reaching super.
        if (iv_input.layoutVisible()) {
            iv_input.clearText()
            return false
        }
        return super.onTouchEvent(event)
    }

    override fun initListener() {
        iv_input.inputTextResult = object : InputView.InputTextResult {
            override fun result(text: String, images: MutableList<String>?) {
                inputText = text
                // 上传图片
                if (images != null) {
                    // remove takes out only the first empty entry before the upload.
                    if (images.contains("")) {
                        images.remove("")
                    }
                    // No comment is sent from here when images is null, because dynamicComment
                    // runs only in the upload observer.
                    qiNiuViewModel.uploadImage.invoke(images, "taoke_images", this@DynamicInputActivity)
                }
            }

            override fun keyBoardHide() {
            }

        }

        qiNiuViewModel.imagePathLiveData.observe(this, Observer<List<String>> { listQiNiuImage ->
            if (listQiNiuImage != null) {
                // The paths are joined into one string, so two uploads give "imgs" as "a,b".
                viewModel.dynamicComment(this@DynamicInputActivity, mapOf("fcmid" to id, "content" to inputText, "imgs" to getListToString(listQiNiuImage)))
            }
        })
    }

    // Joins with commas and drops the trailing one, so ["a","b"] gives "a,b" and a null or empty
    // list gives an empty string.
    val getListToString: (List<String>?) -> String = { list ->
        var stringBuilder = ""
        for (s in list ?: emptyList()) {
            stringBuilder += "${s},"
        }
        if (stringBuilder.length > 0) {
            val index = stringBuilder.length - 1
            stringBuilder = stringBuilder.substring(0, index)
        }
        stringBuilder
    }
}
