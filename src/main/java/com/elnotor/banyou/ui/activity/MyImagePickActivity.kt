package com.elnotor.banyou.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elnotor.banyou.base.BaseActivity
import com.vincent.filepicker.filter.entity.ImageFile
import java.io.File

/**
 * 选择图片: up to "MaxNumber" pictures from the device, copied to the app's cache so they have
 * file paths; answers them as "ResultPickImage" (ImageFile) and "pic_list" (URI strings).
 */
class MyImagePickActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra("MaxNumber", 1) > 1), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) {
            finish()
            return
        }
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        val files = ArrayList<ImageFile>()
        val uriList = ArrayList<String>()
        uris.take(intent.getIntExtra("MaxNumber", 1)).forEachIndexed { i, uri ->
            val file = File(cacheDir, "pick_${System.currentTimeMillis()}_$i.jpg")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return@forEachIndexed
            files.add(ImageFile().apply { path = file.path; name = file.name; size = file.length() })
            uriList.add(Uri.fromFile(file).toString())
        }
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra("ResultPickImage", files).putStringArrayListExtra("pic_list", uriList))
        finish()
    }
}
