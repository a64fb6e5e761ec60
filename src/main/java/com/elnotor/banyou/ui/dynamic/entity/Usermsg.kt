/*
 * Holds one user's profile values as an immutable data class, and implementing
 * java.io.Serializable lets Java object serialization write and read an instance as a whole.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

/**
 * Every property is a read-only val, and nickname is the only nullable one, so Kotlin callers must
 * pass non-null values for the rest; the generated equals, hashCode and copy cover all thirty-one
 * fields.
 */
data class Usermsg(
        val age: Int,
        val avatar: String,
        val birthday: String,
        val city_id: Int,
        val city_name: String,
        val credit_score: Int,
        val exp: Int,
        val fans_num: Int,
        val fans_num_str: String,
        val film_num: Int,
        val film_num_str: String,
        val gender: String,
        val invite_code: String,
        val is_black: String,
        val is_creation: String,
        val is_follow: Int,
        val is_official: String,
        val level: Int,
        val like_num: Int,
        val like_num_str: String,
        val millet: String,
        val nickname: String?,
        val phone: String,
        val points: Int,
        val rank_stealth: String,
        val sign: String,
        val user_id: String,
        val verified:String,
        val vip_expire: Int,
        val vip_expire_str: String,
        val vip_status: String
):Serializable
