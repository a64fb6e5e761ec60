/*
 * Same shape as SAnchorAddGoodsBean, but the payload type is DataSell, not Data.
 */
package com.elnotor.banyou.ui.live.entity

data class SellGoodsBean(
    val code: Int,
    val `data`: DataSell,
    val emit: String,
    val msg: String
)
