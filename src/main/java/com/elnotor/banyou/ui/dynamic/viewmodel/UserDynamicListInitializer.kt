/*
 * Each invoke returns a new, empty LinkedList for DynamicData items, never a shared instance.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.DynamicData

import java.util.LinkedList

internal object UserDynamicListInitializer : () -> LinkedList<DynamicData> {
    override fun invoke(): LinkedList<DynamicData> {
        return LinkedList()
    }
}
