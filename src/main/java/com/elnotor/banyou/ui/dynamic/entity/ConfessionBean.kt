package com.elnotor.banyou.ui.dynamic.entity

//表白列表
data class ConfessionBean(
    val `data`: List<ConfessionData>,
    val page_count: Int,
    val total_count: Int
)
