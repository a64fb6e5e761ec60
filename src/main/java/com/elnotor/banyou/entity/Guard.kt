/*
 * Immutable value holding a guard entry's avatar string, show value and uid.
 */
package com.elnotor.banyou.entity

data class Guard(
        val guard_avatar: String,
        val guard_show: Int,
        val guard_uid: String
)
