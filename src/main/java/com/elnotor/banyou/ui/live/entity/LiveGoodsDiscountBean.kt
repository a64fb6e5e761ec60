/*
 * Wraps a single nullable Content value for a live goods discount.
 */
package com.elnotor.banyou.ui.live.entity

data class LiveGoodsDiscountBean(
    val content: Content?,
)
