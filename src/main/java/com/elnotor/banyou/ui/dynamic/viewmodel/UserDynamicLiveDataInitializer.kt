/*
 * Each invoke creates a fresh MutableLiveData for a DynamicData list, with no value until one is
 * set.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.DynamicData

internal object UserDynamicLiveDataInitializer : () -> MutableLiveData<List<DynamicData>> {
    override fun invoke(): MutableLiveData<List<DynamicData>> {
        return MutableLiveData()
    }
}
