/*
 * Holds two Int ids, taoke_shop and shop_id, and compares instances by value.
 */
package com.elnotor.banyou.ui.live.entity

data class ApplyStoreBean(
    val taoke_shop: Int,
    val shop_id: Int
)
