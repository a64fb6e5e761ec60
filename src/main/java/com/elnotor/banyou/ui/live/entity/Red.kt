/*
 * Holds one red packet in a live room, with its sender, count, price, type, send mode, status and
 * times; only timing_time can be changed after construction.
 */
package com.elnotor.banyou.ui.live.entity

data class Red(
    val avatar: String,
    val create_time: Int,
    val end_time: Int,
    val id: Int,
    val nickname: String,
    val num: Int,
    val price: String,
    val red_type: Int,
    val room_id: Int,
    val send_mode: String,
    val status: Int,
    var timing_time: Int,
    val title: String,
    val user_id: Int
)
