/*
 * Returns a new, empty MutableLiveData for MyCircleBean on every call, as a function object.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.live.entity.MyCircleBean

internal object CircleRecomedLiveDataInitializer : () -> MutableLiveData<MyCircleBean> {
    override fun invoke(): MutableLiveData<MyCircleBean> {
        return MutableLiveData()
    }
}
