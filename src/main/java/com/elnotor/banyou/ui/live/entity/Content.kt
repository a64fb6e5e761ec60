/*
 * Holds one message's discount, goods, SKU, image, type and start/end time fields as immutable
 * data.
 */
package com.elnotor.banyou.ui.live.entity

data class Content(
    val discount_id: Int,
    val discount_price: String,
    val end_time: Int,
    val goods_id: Int,
    val sku_id: Int,
    val img: String,
    val msg: String,
    val msg_type: Int,
    val shop_type: String,
    val start_time: Int
)
