/*
 * Returns a fresh MutableLiveData of String with no value each time it is called.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

internal object DynamicToUserCommentFactory :()->MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }



}
