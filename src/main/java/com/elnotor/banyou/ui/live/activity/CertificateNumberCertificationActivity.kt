/*
 * Shows a certification screen with two tap targets handled in one click listener. Tapping the
 * certification image sets the view model's upload LiveData to 1, which the observer registered in
 * initView receives. Tapping the upload text opens LiveBringApplicationActivity.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.viewmodel.UploadIdCarViewModel
import kotlinx.android.synthetic.main.activity_certificate_number_certification.*

class CertificateNumberCertificationActivity : BaseActivity(), View.OnClickListener {
    // The factory's create builds a new instance, and lazy runs it once on first use, so each
    // activity instance gets its own view model.
    private val mUploadIdCarViewModel: UploadIdCarViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(UploadIdCarViewModel::class.java)
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_certificate_number_certification
    }

    override fun initView() {
        mUploadIdCarViewModel.mUploadMassageSuccess.observe(this, Observer {

        })
    }

    override fun initListener() {
        img_certification.setOnClickListener(this)
        tv_upload_id_card.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click does nothing.
        when(v?.id){
            R.id.img_certification -> {
                //证件号认证
                mUploadIdCarViewModel.mUploadMassageSuccess.value = 1
            }
            R.id.tv_upload_id_card -> {
                gotoActivity(LiveBringApplicationActivity::class.java)
            }
        }
    }
}
