/*
 * Describes a tag by its integer id, display name and a color kept as a string.
 */
package com.elnotor.banyou.ui.set.entity

data class UserTagBean(
    val color: String,
    val id: Int,
    val name: String
)
