/*
 * Data returned for an invited user: avatar, nickname, username and id.
 */
package com.elnotor.banyou.ui.login.entity

data class InvitationUserBean(
    val avatar: String?,
    val nickname: String?,
    val user_id: Int,
    val username: String?
)
