/*
 * Holds one commission log entry, keeping money amounts as strings and the ids and rate as
 * integers.
 */
package com.elnotor.banyou.ui.other.entity

data class SettlementLogBean(
    val commission_money: String,
    val commission_rate: Int,
    val cont_uid: Int,
    val create_time: String,
    val descr: String,
    val gift_id: Int,
    val id: Int,
    val promoter_id: Int,
    val title: String,
    val to_uid: Double,
    val total: String,
    val trade_no: String,
    val trade_type: String,
    val type: String
)
