/*
 * Immutable value for one entry, holding a Long ctime with name, description, image, sort, status
 * and report id.
 */
package com.elnotor.banyou.entity

data class ShopGrassBean(
    val ctime: Long,
    val entry_dis: String,
    val entry_name: String,
    val img: String,
    val report_id: Int,
    val sort: Int,
    val status: Int
)
