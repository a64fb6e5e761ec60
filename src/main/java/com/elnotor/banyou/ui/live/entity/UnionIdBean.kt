/*
 * Pairs a required agent_id with a required name; both are read-only.
 */
package com.elnotor.banyou.ui.live.entity

data class UnionIdBean(
    val agent_id: Int,
    val name: String
)
