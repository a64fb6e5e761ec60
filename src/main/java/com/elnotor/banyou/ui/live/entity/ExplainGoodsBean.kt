/*
 * Wraps one DataX payload with a numeric code, a message and an emit string.
 */
package com.elnotor.banyou.ui.live.entity

data class ExplainGoodsBean(
    val code: Int,
    val data: DataX,
    val emit: String,
    val msg: String
)
