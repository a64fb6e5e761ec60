/*
 * Pairs apply_id and user_id with verified, and all three are non-null Ints.
 */
package com.elnotor.banyou.ui.live.entity

data class ApplyAnchorBean(
    val apply_id: Int,
    val user_id: Int,
    val verified: Int
)
