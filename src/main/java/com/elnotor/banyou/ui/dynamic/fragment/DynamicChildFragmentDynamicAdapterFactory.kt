/*
 * Returns a new DynamicAdapter on every call, for use as a () -> DynamicAdapter.
 */
package com.elnotor.banyou.ui.dynamic.fragment

import com.elnotor.banyou.ui.dynamic.adapter.DynamicAdapter

internal object DynamicChildFragmentDynamicAdapterFactory : () -> DynamicAdapter {
    override fun invoke(): DynamicAdapter = DynamicAdapter()
}
