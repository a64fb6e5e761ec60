/*
 * Returns a new, empty MutableLiveData of Int each time it is invoked.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

internal object DeleteCommentLiveDataFactory:()->MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }

}
