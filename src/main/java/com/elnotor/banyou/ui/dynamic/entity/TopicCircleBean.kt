/*
 * Holds a list of Data entries with page_count and total_count, both Double.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class TopicCircleBean(
        val data: List<Data>,
        val page_count: Double,
        val total_count: Double
) : Serializable
