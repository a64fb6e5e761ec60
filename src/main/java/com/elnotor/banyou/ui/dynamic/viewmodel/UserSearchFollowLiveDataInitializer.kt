/*
 * Each invoke returns a new MutableLiveData carrying a single FollowBean, empty until a value is
 * set.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.FollowBean

internal object UserSearchFollowLiveDataInitializer : () -> MutableLiveData<FollowBean> {
    override fun invoke(): MutableLiveData<FollowBean> {
        return MutableLiveData()
    }
}
