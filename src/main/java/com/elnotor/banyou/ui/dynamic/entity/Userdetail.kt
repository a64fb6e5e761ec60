/*
 * Has the same three fields as Touid: avatar, nickname and integer user id.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class Userdetail(
    val avatar: String,
    val nickname: String,
    val user_id: Int
)
