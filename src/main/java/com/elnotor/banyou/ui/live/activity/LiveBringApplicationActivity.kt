/*
 * Lets the user choose a certificate photo for an application and uploads it. Tapping the
 * certification image opens a bottom dialog, and either of its options starts the image picker.
 * onActivityResult takes the first picked file's path and passes it to UploadIdCarViewModel. The
 * view model's LiveData then drives a success or failure toast. The upload-card button only closes
 * the screen.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.content.Intent
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.viewmodel.UploadIdCarViewModel
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.vincent.filepicker.filter.entity.ImageFile

/**
 * 携带申请单
 *
 */
class LiveBringApplicationActivity : BaseActivity(), View.OnClickListener {
    override fun getInflaterLayout(): Int = R.layout.activity_live_bring_application

    /**
     * This is a fresh instance built by the factory each time the activity is created, not one
     * shared through a ViewModelStore.
     */
    private val mUploadIdCarViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(UploadIdCarViewModel::class.java)
    }

    override fun initView() {
        mUploadIdCarViewModel.mUploadIdCarImageSuccess.observe(this, Observer {
            // Any value other than 1, null included, shows the failure text.
            MyToast.show(this@LiveBringApplicationActivity, if (it != 1) "提交失败" else "提交成功")
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_upload_id_card).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_certification).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_certification -> {
                showImageDialog()
            }
            R.id.tv_upload_id_card -> {
                // This button closes the activity; it does not start an upload.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent gives a null list, which the isNullOrEmpty check below rejects.
        val picked = data?.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
        // Only the first picked image is uploaded, and only for request code 256 with RESULT_OK.
        if (requestCode == 256 && resultCode == RESULT_OK && !picked.isNullOrEmpty()) mUploadIdCarViewModel.uploadIdCarImage(picked[0].path)
    }

    /**
     * 申请单证件照选择
     */
    private fun showImageDialog() {
        // The layout is inflated with no parent, so the root's XML layout params are ignored and
        // the dialog's setWindow call sizes it instead.
        val view: View =
            LayoutInflater.from(this@LiveBringApplicationActivity)
                .inflate(R.layout.dialog_upload_id_card, null);
        // Each step is null-safe: if getInstance returns null, no dialog appears and nothing
        // happens.
        BaseDialog.getInstance()
            ?.setLayoutView(view)
            ?.setWindow(1.0, 1.0)
            ?.isCancelable(true)
            ?.setOnClickListener(view.findViewById(R.id.tv_take_picture),
                object : BaseDialog.OnClickListener {
                    override fun onClick(v: View?, dialog: Dialog?) {
                        // Both options pick the picture (the picker offers the camera too); its
                        // upload's answer makes the observer in initView show the toast.
                        SelectImageManager.INSTANCE.selectImage(this@LiveBringApplicationActivity, 1)
                        dialog?.dismiss()
                    }
                })?.setOnClickListener(view.findViewById(R.id.tv_take_photo),
                object : BaseDialog.OnClickListener {
                    override fun onClick(v: View?, dialog: Dialog?) {
                        SelectImageManager.INSTANCE.selectImage(this@LiveBringApplicationActivity, 1)
                        dialog?.dismiss()
                    }
                })
            ?.setOnCancelClickListener(view.findViewById(R.id.tv_cancel))?.showBottom();
    }

}
