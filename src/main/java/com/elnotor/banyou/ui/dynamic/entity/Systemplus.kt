/*
 * Holds one goods entry's identifiers, image, prices, title and sales volume as plain values.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

/**
 * Only islive and jump are var and can change after construction; Serializable allows Java object
 * serialization.
 */
data class Systemplus(
    val commission: String?,
    val commission_rate: String,
    val coupon_price: String?,
    val discount_price: String?,
    val full_reduction: String?,
    val goods_id: String,
    val id: Int,
   val comfrom: Int,
    val img: String,
    val price: String,
    val shop_type: String,
    val title: String?,
    var islive: String?,
    var jump: String?,
    val volume: String?
) : Serializable
