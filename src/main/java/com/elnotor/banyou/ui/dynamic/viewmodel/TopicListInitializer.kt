/*
 * Each invoke returns a new, empty LinkedList of Data entries.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.Data

import java.util.LinkedList

internal object TopicListInitializer : () -> LinkedList<Data> {
    override fun invoke(): LinkedList<Data> {
        return LinkedList()
    }
}
