package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.ConfessionData

import java.util.LinkedList

/**
 * Creates a new, empty confession list on each call.
 */
internal object ConfessionListInitializer : () -> LinkedList<ConfessionData> {
    override fun invoke(): LinkedList<ConfessionData> {
        return LinkedList()
    }
}
