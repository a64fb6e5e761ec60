/*
 * Response envelope carrying a status code, message, emit string and user data.
 */
package com.elnotor.banyou.ui.live.entity

data class UserGoodsBean(
    val code: Int,
    val data: UserData,
    val emit: String,
    val msg: String
)
