/*
 * Returns a new, empty MutableLiveData holding a List of CommentData each time it is invoked.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.CommentData

internal object CommentLiveDataInitializer : () -> MutableLiveData<List<CommentData>> {
    override fun invoke(): MutableLiveData<List<CommentData>> {
        return MutableLiveData()
    }
}
