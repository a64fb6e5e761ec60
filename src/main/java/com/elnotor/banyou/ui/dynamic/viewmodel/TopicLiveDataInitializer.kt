/*
 * Each invoke returns a new MutableLiveData for a list of Data, empty until a value is set.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.Data

internal object TopicLiveDataInitializer : () -> MutableLiveData<List<Data>> {
    override fun invoke(): MutableLiveData<List<Data>> {
        return MutableLiveData()
    }
}
