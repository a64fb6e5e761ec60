/*
 * Lets a screen pick images and then crop each one. The shared instance is reached through
 * INSTANCE. selectImage opens MyImagePickActivity with request code 256. The caller then passes
 * the returned Intent to getCompressImage, for picked file paths, or to getNewCompressImage, for
 * URI strings. Either one starts a UCrop screen for each image through startPhotoZoom and hands
 * back the same Intent. cropIndex is shared by every crop so that output names stay unique.
 * loadManager is a Qiniu upload client that is built on first use.
 */
package com.elnotor.banyou.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.support.v4.app.ActivityCompat
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.MyImagePickActivity
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.vincent.filepicker.filter.entity.ImageFile
import com.yalantis.ucrop.UCrop
import java.io.File

class SelectImageManager {
    companion object {
        val INSTANCE: SelectImageManager by lazy {
            SelectImageManager()
        }
    }

    val loadManager: UploadManager by lazy {

        // Files larger than 1024*1024 bytes are uploaded in pieces of 512*1024 bytes, so a file of
        // 3 MiB goes up as 6 pieces.
        val config = Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10)             // 链接超时
                .useHttps(true)                 // 是否使用https上传域名
                .responseTimeout(60)            // 服务器响应超时
                .build()
        UploadManager(config)
    }

    /**
     * 选择图片
     */
    val selectImage: (Activity, maxNumber: Int) -> Unit = { activity, maxNumber ->
        val intent = Intent(activity, MyImagePickActivity::class.java)
        intent.putExtra("IsNeedCamera", true)
        intent.putExtra("MaxNumber", maxNumber)
        intent.putExtra("isNeedFolderList", true)
        activity.startActivityForResult(intent, 256)
    }

    /**
     * 拿到选择之后的图片，逐张进行裁剪
     */
    val getCompressImage: (activity: Activity, aspectRatioX: Float, aspectRatioY: Float, data: Intent?) -> Intent? = { activity, aspectRatioX, aspectRatioY, data ->
        if (data != null) {
            // If data is null or the list is null or empty, no crop starts and data comes back
            // unchanged.
            val selectList = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
            if (!selectList.isNullOrEmpty()) {
                // Each start call stacks a new crop screen over the previous one, so the last one
                // started is shown first. Reversing makes the user crop the images in the order
                // they were picked: for [A, B, C] the screens start C, B, A, and A appears on top.
                selectList.reverse()
                for (imageFile in selectList) {
                    val fileUri = Uri.fromFile(File(imageFile.path))
                    startPhotoZoom(fileUri, aspectRatioX, aspectRatioY, activity)
                }
            }
        }
        data
    }

    /**
     * 获取新的 选择器图片
     */
    val getNewCompressImage: (activity: Activity, aspectRatioX: Float, aspectRatioY: Float, data: Intent?) -> Intent? = { activity, aspectRatioX, aspectRatioY, data ->
        if (data != null) {
            // Here the entries are URI strings, so they are parsed directly instead of being
            // turned into files.
            val selectList = data.getStringArrayListExtra("pic_list")
            if (!selectList.isNullOrEmpty()) {
                selectList.reverse()
                for (string in selectList) {

                    startPhotoZoom(Uri.parse(string), aspectRatioX, aspectRatioY, activity)
                }
            }
        }
        data
    }

    /**
     * The value is incremented before each crop and never reset. Two crops started in the same
     * millisecond still get different names, such as bx_<ms>_1.png and bx_<ms>_2.png.
     */
    private var cropIndex = 0

    /**
     * 调用裁剪
     */
    private val startPhotoZoom: (Uri, x: Float, y: Float, activity: Activity) -> Unit = { uri, x, y, activity ->
        val options = UCrop.Options()
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.white))
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.white))
        options.setToolbarWidgetColor(ActivityCompat.getColor(activity, R.color.black))
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(80)
        options.setMaxBitmapSize(1024) //设置最大图片尺寸
        val destinationPath = Environment.getExternalStorageDirectory().absolutePath
        UCrop.of(uri, Uri.fromFile(File(destinationPath, "bx_" + System.currentTimeMillis() + "_" + (++cropIndex) + ".png")))
                .withOptions(options)
                .withAspectRatio(x, y)
                .withMaxResultSize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity))
                .start(activity)
    }
}
