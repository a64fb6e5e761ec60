/*
 * Returns a new, empty MutableLiveData<String> each time it is invoked.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

internal object BlockingDynamicLiveDataInitializer: () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
