/*
 * Produces a new MutableLiveData holding a single DynamicItemBean, initially unset, each time the
 * function object is invoked.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.DynamicItemBean

internal object DynamicBeanLiveDataFactory:()->MutableLiveData<DynamicItemBean> {
    override fun invoke(): MutableLiveData<DynamicItemBean>{
        return MutableLiveData<DynamicItemBean>()
    }
}
