/*
 * Describes a store record; bg_img is its only string field that cannot be null.
 */
package com.elnotor.banyou.ui.live.entity

data class GoodsStoreBean(
    val bg_img: String,
    val create_time: Long,
    val desc: String?,
    val id: Int,
    val status: Int,
    val title: String?,
    val avatar: String?,
    val user_id: Int,
)
