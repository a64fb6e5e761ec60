/*
 * Returns a new, empty MutableLiveData for CircleInfoBean on every call, as a function object.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.live.entity.CircleInfoBean

internal object CircleHeadInfoInitializer : () -> MutableLiveData<CircleInfoBean> {
    override fun invoke(): MutableLiveData<CircleInfoBean> {
        return MutableLiveData()
    }
}
