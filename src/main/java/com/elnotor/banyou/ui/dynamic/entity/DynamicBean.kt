/*
 * Wraps a mutable list of entries with page and total counts.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class DynamicBean(val data: MutableList<DynamicData>, val page_count: Int, val total_count: Int)
