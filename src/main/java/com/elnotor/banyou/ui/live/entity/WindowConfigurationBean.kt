/*
 * Shop window settings: audit status plus optional conditions, condition title and shop.
 */
package com.elnotor.banyou.ui.live.entity

data class WindowConfigurationBean(
    val audit_status: String,
    val condition: List<Condition>?,
    val condition_title: String?,
    val shop: Shop?
)
