/*
 * Groups a room's goods list with its live status and string room id.
 */
package com.elnotor.banyou.ui.live.entity

data class Data(
    val goods: List<Good>,
    val live_status: Int,
    val room_id: String
)
