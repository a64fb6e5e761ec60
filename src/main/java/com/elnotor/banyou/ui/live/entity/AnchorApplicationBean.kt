/*
 * Carries two Int fields, and the data class compares instances by both values.
 */
package com.elnotor.banyou.ui.live.entity

data class AnchorApplicationBean(
    val is_ok: Int,
    val type: Int
)
