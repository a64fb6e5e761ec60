/*
 * One entry of FirstChargeBean's data list: price, id, optional title, gifts.
 */
package com.elnotor.banyou.ui.other.entity

data class Data(
    val gift: List<Gift>,
    val id: Int,
    val price: Int,
    val title: String?
)
