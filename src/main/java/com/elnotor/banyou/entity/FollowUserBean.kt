/*
 * Carries a single Int follow state, unlike the String is_follow in FindFriendBean.
 */
package com.elnotor.banyou.entity

data class FollowUserBean(
    val is_follow: Int
)
