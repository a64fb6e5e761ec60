/*
 * Holds one immutable record of four values, compared by value; only nickname may be null.
 */
package com.elnotor.banyou.entity

data class ContributionBean(
        val avatar: String,
        val coin: Int,
        val nickname: String?,
        val user_id: Int
)
