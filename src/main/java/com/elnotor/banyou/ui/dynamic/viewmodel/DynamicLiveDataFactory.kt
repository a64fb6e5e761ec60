/*
 * Creates a new MutableLiveData for lists of DynamicData, holding no value until one is set or
 * posted.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.DynamicData

internal object DynamicLiveDataFactory:()->MutableLiveData<List<DynamicData>> {
    override fun invoke(): MutableLiveData<List<DynamicData>> {
        return MutableLiveData<List<DynamicData>>()
    }

}
