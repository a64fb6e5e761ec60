/*
 * Returns a new, empty LinkedList of DynamicData on every call, as a function object.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.DynamicData

import java.util.LinkedList

internal object CompositeListInitializer : () -> LinkedList<DynamicData> {
    override fun invoke(): LinkedList<DynamicData> {
        return LinkedList()
    }
}
