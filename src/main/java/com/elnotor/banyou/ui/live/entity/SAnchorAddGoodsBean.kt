/*
 * Bundles a code, a non-null Data payload, and emit and msg strings.
 */
package com.elnotor.banyou.ui.live.entity

data class SAnchorAddGoodsBean(
    val code: Int,
    val `data`: Data,
    val emit: String,
    val msg: String
)
