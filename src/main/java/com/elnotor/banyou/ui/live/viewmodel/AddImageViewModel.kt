package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

/**
 * The pictures picked for a post, report or goods (paths or URLs) that the screen's picture grid
 * shows; [start] begins with the one empty entry, the add cell.
 */
class AddImageViewModel(application: Application) : AndroidViewModel(application) {

    val mImageLiveData: MutableLiveData<List<String>> = MutableLiveData()

    fun start() {
        mImageLiveData.value = listOf("")
    }
}
