package com.elnotor.banyou.ui.activity

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.utils.FileUtils

/**
 * 拍摄短视频 (main "+" button): records a clip with the device camera (up to 60 s) and opens the
 * publish screen with a copy of it in the app's cache (the publish screen uploads a file path).
 */
class TakeShortVideoActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val video = data?.data
        if (requestCode == 1 && resultCode == RESULT_OK && video != null) {
            val file = FileUtils.cacheCopy(this, video, "record_${System.currentTimeMillis()}.mp4")
            startActivity(Intent().setClassName(this, "com.elnotor.banyou.thr.activity.PublishNewActivity").putExtra("mVideoPath", file.path))
        }
        finish()
    }
}
