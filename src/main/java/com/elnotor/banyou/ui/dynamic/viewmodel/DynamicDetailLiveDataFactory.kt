/*
 * Supplies a new MutableLiveData holding a DynamicDetailBaseExpand of Msgdetail, with no value
 * yet, each time it is invoked as a no-argument function.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailBaseExpand

internal object DynamicDetailLiveDataFactory :()->MutableLiveData<DynamicDetailBaseExpand<Msgdetail>> {
    override fun invoke(): MutableLiveData<DynamicDetailBaseExpand<Msgdetail>> {
        return  MutableLiveData<DynamicDetailBaseExpand<Msgdetail>>()
    }
}
