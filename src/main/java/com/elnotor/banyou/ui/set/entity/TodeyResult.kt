/*
 * Holds one profile-style record of forty read-only values, kept as a plain data class.
 */
package com.elnotor.banyou.ui.set.entity

/**
 * Every property is a non-null val, so a caller must supply all forty values at construction and
 * use copy to get a changed instance. Fans, film, like and vip_expire values appear twice: as an
 * Int and as a matching _str String. The is_ flags and vip_status are Strings, not Booleans.
 */
data class TodeyResult(
    val age: Int,
    val avatar: String,
    val birthday: String,
    val cash: String,
    val city_id: Int,
    val city_name: String,
    val credit_score: Int,
    val exp: Int,
    val fans_num: Int,
    val fans_num_str: String,
    val film_num: Int,
    val film_num_str: String,
    val gender: String,
    val height: Int,
    val invite_code: String,
    val is_black: String,
    val is_creation: String,
    val is_follow: String,
    val is_official: String,
    val is_show: String,
    val level: Int,
    val like_num: Int,
    val like_num_str: String,
    val millet: Int,
    val nickname: String,
    val num: Int,
    val phone: String,
    val points: Int,
    val rank: Int,
    val rank_stealth: String,
    val sign: String,
    val user_id: String,
    val user_millet: String,
    val user_user_id: String,
    val verified: String,
    val vip_expire: Int,
    val vip_expire_str: String,
    val vip_status: String,
    val voice_sign: String,
    val weight: Int
)
