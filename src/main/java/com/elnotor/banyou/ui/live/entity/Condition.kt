/*
 * Combines a type and a list of Requirement entries with a name that may be null.
 */
package com.elnotor.banyou.ui.live.entity

data class Condition(
    val name: String?,
    val requirement: List<Requirement>,
    val type: Int
)
