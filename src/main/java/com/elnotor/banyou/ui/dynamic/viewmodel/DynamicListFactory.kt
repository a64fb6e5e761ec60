/*
 * Returns a new, empty LinkedList of DynamicData on each invocation, so no instance is shared.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.DynamicData

import java.util.LinkedList

internal object DynamicListFactory :()-> LinkedList<DynamicData> {
    override fun invoke(): LinkedList<DynamicData> {
        return LinkedList<DynamicData>()
    }

}
