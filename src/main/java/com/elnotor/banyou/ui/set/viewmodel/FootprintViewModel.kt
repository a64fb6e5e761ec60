/*
 * Builds a test list of empty strings and publishes it through footprintLiveData.
 */
package com.elnotor.banyou.ui.set.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.ui.live.base.BaseViewModel
import java.util.LinkedList

class FootprintViewModel(application: Application) : BaseViewModel(application) {

    val footprintLiveData: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>()}
    val  footprintListData: MutableList<String> by lazy { LinkedList<String>()}

    fun getList(){
        //测试数据
        for (i in 0..9) {
            footprintListData.add("")
        }
        // This posts the list object itself, so each getList call adds ten more entries to what
        // observers hold.
        footprintLiveData.value=footprintListData
    }
}
