/*
 * Holds a non-null list of Good items together with a room_id string.
 */
package com.elnotor.banyou.ui.live.entity

data class UserData(
    val goods: List<Good>,
    val room_id: String
)
