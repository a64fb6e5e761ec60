/*
 * Supplies a new, empty MutableLiveData of Data on every invoke, for use wherever a Function0
 * factory is expected.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.ui.dynamic.entity.Data

internal object TopdetailLiveDataSupplier : Function0<MutableLiveData<Data>> {
    override fun invoke(): MutableLiveData<Data> {
        return MutableLiveData()
    }
}
