/*
 * Implements Serializable, so instances can go through Java serialization; only cate_name and
 * isSelect can change after construction.
 */
package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class ShopWindowSortBean(
    val cate_id: Int,
    var cate_name:String?,
    val create_time: Long,
    val goods_num: Int?,
    val shop_id: Int,
    val sort: Int,
    val status: Int,
    val user_id: Int,

    var isSelect:Boolean) : Serializable
