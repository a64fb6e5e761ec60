/*
 * Returns a new, empty MutableLiveData holding one CommentData on every call, as a function
 * object.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.CommentData

internal object CommentDetailLiveDataInitializer : () -> MutableLiveData<CommentData> {
    override fun invoke(): MutableLiveData<CommentData> {
        return MutableLiveData()
    }
}
