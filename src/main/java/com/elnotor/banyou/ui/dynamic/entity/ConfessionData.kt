/*
 * Holds one read-only entry of the confession list. Only alreadysend and msgdetail may be null.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class ConfessionData(
    val alreadysend: Int?,
    val create_time: Int,
    val difftime: String,
    val extend_type: Int,
    val fcmid: Int,
    val id: Int,
    val is_own: Int,
    val is_recommend: Int,
    val msg_type: Int,
    val msgdetail: MsgdetailNew?,
    val status: Int,
    val type: Int,
    val uid: Int
)
