/*
 * Each invoke returns a new MutableLiveData for RecommendListResponse lists, which holds no value
 * until one is set or posted.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.entity.response.RecommendListResponse

internal object UpdateFollowLiveDataInitializer : () -> MutableLiveData<List<RecommendListResponse>> {
    override fun invoke(): MutableLiveData<List<RecommendListResponse>> {
        return MutableLiveData()
    }
}
