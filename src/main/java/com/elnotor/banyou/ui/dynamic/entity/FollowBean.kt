/*
 * Mutable position and stats pair; both fields may be reassigned after construction.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class FollowBean(
    var position: Int,
    var stats: Int
)
