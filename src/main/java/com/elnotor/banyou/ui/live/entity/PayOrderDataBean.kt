/*
 * Holds a payment order: id, name, order number and type, pay status, a string price, a numeric
 * total_fee and the user id.
 */
package com.elnotor.banyou.ui.live.entity

data class PayOrderDataBean(
        val id: String,
        val name: String,
        val order_no: String,
        val order_type: String,
        val pay_status: String,
        val price: String,
        val total_fee: Double,
        val user_id: String
)
