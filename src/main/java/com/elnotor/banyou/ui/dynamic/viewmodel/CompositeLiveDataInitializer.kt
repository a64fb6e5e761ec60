package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.DynamicData

/**
 * Creates a new, empty composite-feed LiveData on each call.
 */
internal object CompositeLiveDataInitializer : () -> MutableLiveData<List<DynamicData>> {
    override fun invoke(): MutableLiveData<List<DynamicData>> {
        return MutableLiveData()
    }
}
