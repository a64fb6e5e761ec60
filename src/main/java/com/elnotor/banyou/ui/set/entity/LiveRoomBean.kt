/*
 * Immutable holder of room_id and anchor_lv, with is_anchor kept as a String.
 */
package com.elnotor.banyou.ui.set.entity

data class LiveRoomBean(
    val anchor_lv: Int,
    val is_anchor: String,
    val room_id: Int
)
