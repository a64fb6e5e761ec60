/*
 * Provides a new MutableLiveData of MyFollowResponse, with no value set, every time it is invoked.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.entity.response.MyFollowResponse

internal object FollowLiveDataFactory:()->MutableLiveData<MyFollowResponse> {
    override fun invoke(): MutableLiveData<MyFollowResponse> {
        return MutableLiveData()
    }

}
