/*
 * Wraps a code, msg, emit string and a Data payload, and none of them may be null.
 */
package com.elnotor.banyou.ui.live.entity

data class AnchorDeleteGoodsBean(
    val code: Int,
    val data: Data,
    val emit: String,
    val msg: String
)
