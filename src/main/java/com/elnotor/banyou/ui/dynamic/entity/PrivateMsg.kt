/*
 * Holds one user's profile fields; implementing Serializable lets Java serialization write it.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class PrivateMsg(
    val avatar: String,//头像
    val gender: String,//性别
    val nickname: String,//昵称
    val user_id: Int//用户id
):Serializable
