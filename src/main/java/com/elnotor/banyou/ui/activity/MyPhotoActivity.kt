package com.elnotor.banyou.ui.activity

import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.dialog.PhotoMoreDialog
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.entity.response.UserAlbumBean
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.yalantis.ucrop.UCrop
import io.reactivex.disposables.Disposable

/**
 * 我的相册: the user's album pictures (A:getUserAlbumList). 上传 adds a picked picture (cropped, uploaded, then
 * A:getUserAlbumSave); a tap on a picture opens the album menu (PhotoMoreDialog): set as avatar or delete.
 */
class MyPhotoActivity : MsgListActivity<UserAlbumBean>() {
    override val pageTitle: Int get() = R.string.photo_title

    private val qiNiuViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(QiNiuViewModel::class.java)
    }

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<UserAlbumBean>>>) =
        AppApiService.getInstance().getUserAlbumList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: UserAlbumBean) = item.let { Row(it.image, null, null, null) }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_msg_list_action).apply {
            visibility = View.VISIBLE
            text = "上传"
            setOnClickListener { SelectImageManager.INSTANCE.selectImage(this@MyPhotoActivity, 1) }
        }
    }

    override fun onRowClick(row: Row) {
        val photo = itemOf(row)
        PhotoMoreDialog(this).apply {
            setListener { if (it == "delete") delete(photo) else setAvatar(photo) }
        }.show()
    }

    /** A picked picture is cropped square, then uploaded and kept in the album. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 256) SelectImageManager.INSTANCE.getCompressImage.invoke(this, 1f, 1f, data)
        val cropped = if (requestCode == UCrop.REQUEST_CROP && data != null) UCrop.getOutput(data)?.path else null
        if (cropped.isNullOrEmpty()) return
        showDialog("上传中...", false)
        qiNiuViewModel.uploadOneImage(cropped, "album", this) { url ->
            if (url.isEmpty()) {
                dismissDialog()
                MyToast.show(this, "上传失败")
                return@uploadOneImage
            }
            AppApiService.getInstance().getUserAlbumSave(mapOf<String, Any>("image" to url), Done<List<UserAlbumBean>>("上传成功"))
        }
    }

    private fun delete(photo: UserAlbumBean) {
        showDialog("删除中...", false)
        AppApiService.getInstance().getUserAlbumDelete(mapOf<String, Any>("id" to (photo.id ?: "")), Done<Any>("删除成功"))
    }

    private fun setAvatar(photo: UserAlbumBean) {
        showDialog("设置中...", false)
        AppApiService.getInstance().saveInfo(mapOf<String, Any>("avatar" to (photo.image ?: "")), object : Done<User>("已设为头像") {
            override fun onSuccess(response: BaseResponse<User>) {
                MyApplication.getInstance().setProperty("avatar", photo.image)
                super.onSuccess(response)
            }
        })
    }

    /** Tells the outcome and shows the album again. */
    private open inner class Done<T>(private val text: String) : NetObserver<BaseResponse<T>>(this@MyPhotoActivity, false) {
        override fun disposable(d: Disposable) = addCompositeDisposable(d)

        override fun onSuccess(response: BaseResponse<T>) {
            dismissDialog()
            MyToast.show(this@MyPhotoActivity, text)
            reload()
        }

        override fun onError(code: Int, msg: String?) {
            dismissDialog()
            MyToast.show(this@MyPhotoActivity, msg)
        }
    }
}
