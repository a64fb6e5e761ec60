/*
 * Supplies a new, empty MutableLiveData of confession data lists each time it is invoked as a
 * no-argument function.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.ConfessionData

internal object ConfessionLiveDataFactory:()->MutableLiveData<List<ConfessionData>> {
    override fun invoke():MutableLiveData<List<ConfessionData>>{
        return MutableLiveData<List<ConfessionData>>()
    }
}
