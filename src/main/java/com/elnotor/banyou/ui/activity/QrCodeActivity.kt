package com.elnotor.banyou.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity

/**
 * 扫一扫: scans a QR code with the device's barcode scanner app and answers result 110 with the
 * text as "result" (the invitation code screen fills its field with it).
 */
class QrCodeActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        try {
            startActivityForResult(Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_MODE", "QR_CODE_MODE"), 1)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.qr_no_scanner, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val text = data?.getStringExtra("SCAN_RESULT")
        if (resultCode == RESULT_OK && !text.isNullOrEmpty()) setResult(110, Intent().putExtra("result", text))
        finish()
    }
}
