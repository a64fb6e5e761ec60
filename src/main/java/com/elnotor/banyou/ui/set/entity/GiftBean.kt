/*
 * Immutable value holder for one gift record, compared by all twenty-one fields; every field is
 * non-null, and reply_time is typed Any so any non-null value fits.
 */
package com.elnotor.banyou.ui.set.entity

data class GiftBean(
    val cid: Int,
    val conv_millet: String,
    val create_time: Int,
    val gift_id: Int,
    val gift_no: String,
    val id: Int,
    val isvirtual: String,
    val leave_msg: String,
    val msg_status: String,
    val name: String,
    val num: Int,
    val pay_type: String,
    val picture_url: String,
    val price: String,
    val reply_msg: String,
    val reply_time: Any,
    val scene: String,
    val to_uid: Int,
    val type: Int,
    val user_id: Int,
    val video_id: Int
)
