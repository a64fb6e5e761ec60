/*
 * Holds one goods entry as a plain Kotlin data class, so equals, hashCode, copy and toString are
 * generated from every constructor field, with no logic of its own.
 */
package com.elnotor.banyou.ui.live.entity

/**
 * Only coupon_url, is_add and shop_id are var, and changing one alters hashCode, so change them
 * before the object goes into a hash-based set or map. Six fields are nullable.
 */
data class AddGoodsLinkBean(
    val commission: Double?,
    val commission_rate: Double,
    val coupon_condition: Double,
    val coupon_end_time: Int,
    val coupon_price: String,
    val coupon_start_time: Int,
    val coupon_surplus: Int,
    val coupon_total: Int,
    var coupon_url: String,
    val discount_price: String?,
    val gallery_imgs: String,
    val goods_id: String,
    val has_coupon: Int,
    val img: String,
    var is_add: Int,
    val item_url: String,
    val price: String,
    val seller_id: Long,
    val shop_name: String,
    val shop_type: String,
    val short_title: String,
    val title: String,
    val volume: String?,
    val id: Int?,
    val taoke_swicth: Int?,
    var shop_id: Int?,
)
