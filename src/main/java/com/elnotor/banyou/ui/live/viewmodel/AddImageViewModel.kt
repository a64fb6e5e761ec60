package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.live.base.BaseViewModel

/**
 * 图片选择格子的数据；空字符串是末尾的"添加"格
 */
class AddImageViewModel(application: Application) : BaseViewModel(application) {

    val mImageLiveData: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /*放入一个添加格*/
    fun start() {
        mImageLiveData.value = listOf("")
    }
}
