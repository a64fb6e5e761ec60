/*
 * Pairs one goods id with live status and an integer room id.
 */
package com.elnotor.banyou.ui.live.entity

data class DataX(
    val goods_id: Int,
    val live_status: Int,
    val room_id: Int
)
