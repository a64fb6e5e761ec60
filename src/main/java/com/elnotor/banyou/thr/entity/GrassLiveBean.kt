/*
 * Holds one live room entry as read-only values: anchor profile, location, stream and room
 * details, and a list of goods, with no behavior of its own.
 */
package com.elnotor.banyou.thr.entity

/**
 * Only nickname may be null; every other property needs a value. Equality, hashCode and copy use
 * all 29 properties, including live_goods.
 */
data class GrassLiveBean(
    val anchor_shop_name: String,
    val audience: Int,
    val avatar: String,
    val city: String,
    val cover_url: String,
    val create_time: String,
    val distance: Int,
    val gender: String,
    val is_living: Int,
    val is_pk: Int,
    val jump: String,
    val lat: String,
    val level: String,
    val live_goods: List<LiveGood>,
    val lng: String,
    val nickname: String?,
    val photo_frame: String,
    val province: String,
    val pull: String,
    val red_icon: Int,
    val room_desc: String,
    val room_id: Int,
    val room_model: Int,
    val sort: Int,
    val status_desc: String,
    val stream: String,
    val title: String,
    val type: Int,
    val user_id: Int
)
