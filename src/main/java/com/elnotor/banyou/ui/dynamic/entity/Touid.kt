/*
 * Stores a user's avatar, nickname and integer id, without implementing Serializable.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class Touid(
    val avatar: String,
    val nickname: String,
    val user_id: Int
)
