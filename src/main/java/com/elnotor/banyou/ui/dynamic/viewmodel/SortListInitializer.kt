/*
 * Each invoke returns a new, empty LinkedList for DynamicSortBean items.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean

import java.util.LinkedList

internal object SortListInitializer : () -> LinkedList<DynamicSortBean> {
    override fun invoke(): LinkedList<DynamicSortBean> {
        return LinkedList()
    }
}
