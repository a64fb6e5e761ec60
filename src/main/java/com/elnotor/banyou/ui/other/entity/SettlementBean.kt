/*
 * Holds a user's identity plus commission amounts as strings, with optional month and today
 * breakdowns.
 */
package com.elnotor.banyou.ui.other.entity

data class SettlementBean(
    val avatar: String,
    val commission_pre_price: String?,
    val commission_price: String?,
    val commission_total_price: String?,
    val month_details: MonthDetails?,
    val nickname: String,
    val phone: String,
    val today_details: TodayDetails?,
    val user_id: String
)
