/*
 * Creates a new, empty LinkedList of DynamicData for the search list on each call.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.DynamicData

import java.util.LinkedList

/**
 * 描述  搜索列表
 */
internal class SearchListInitializer : () -> LinkedList<DynamicData> {
    override fun invoke(): LinkedList<DynamicData> {
        return LinkedList<DynamicData>()
    }
}
