/*
 * Creates a new, empty MutableLiveData<String> for the like result each time it is invoked.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

/**
 * 点赞
 */
internal class LikeDynamicLiveDataInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
