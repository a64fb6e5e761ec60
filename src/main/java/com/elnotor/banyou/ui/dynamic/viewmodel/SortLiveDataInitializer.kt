/*
 * Each invoke creates a fresh MutableLiveData for a DynamicSortBean list, which holds no value
 * until one is set.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean

internal object SortLiveDataInitializer : () -> MutableLiveData<List<DynamicSortBean>> {
    override fun invoke(): MutableLiveData<List<DynamicSortBean>> {
        return MutableLiveData()
    }
}
