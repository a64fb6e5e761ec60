package com.elnotor.banyou.entity.response

import java.io.Serializable

/** A phone contact (name) that matches the app user friend_id, shown with their avatar and nickname. */
data class ContactFindFriendResponse(
    var friend_id: String = "",
    var name: String = "",
    var nickname: String = "",
    var avatar: String = ""
) : Serializable
