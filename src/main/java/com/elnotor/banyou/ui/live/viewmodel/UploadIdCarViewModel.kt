package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.live.base.BaseViewModel

class UploadIdCarViewModel(application: Application):BaseViewModel(application) {

    /**
     * Both values start at 0 so observers get a defined value before any upload reports.
     */
    val mUploadMassageSuccess:MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply { value=0 }
    }

    val mUploadIdCarImageSuccess:MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply { value=0 }
    }

}
