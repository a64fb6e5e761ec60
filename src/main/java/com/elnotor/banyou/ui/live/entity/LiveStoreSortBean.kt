/*
 * Holds one store category record: its id, nullable name, shop, owner, goods count, sort order and
 * status.
 */
package com.elnotor.banyou.ui.live.entity

data class LiveStoreSortBean(
    val cate_id: Int,
    val cate_name: String?,
    val create_time: Int,
    val goods_num: Int,
    val shop_id: Int,
    val sort: Int,
    val status: Int,
    val user_id: Int
)
