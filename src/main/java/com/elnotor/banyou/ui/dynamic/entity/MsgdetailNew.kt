/*
 * Holds one message record as an immutable data class, so equals, hashCode, toString and copy are
 * generated from all thirty fields.
 */
package com.elnotor.banyou.ui.dynamic.entity

/**
 * Only content, cover_url, privatemsg and usermsg may be null; every other field must be given a
 * non-null value.
 */
data class MsgdetailNew(
    val address: String,
    val comment_num: Int,
    val comment_status: Int,
    val content: String?,//内容
    val cover_url: String?,
    val create_time: Int,
    val dynamic_title: String,
    val extend_circle: String,
    val extend_talk: String,
    val extend_type: String,
    val id: Int,
    val is_recommend: Int,
    val lat: String,
    val like_num: Int,
    val lng: String,
    val location: String,
    val msg_type: Int,
    val picture: String,
    val privateid: String,
    val privatemsg: PrivateMsg?,
    val render_type: Int,
    val status: Int,
    val systemplus: String,
    val systemtype: Int,
    val title: String,
    val type: Int,
    val uid: Int,
    val usermsg: Usermsg?,
    val video: String,
    val voice: String
)
