package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ContactFindFriendResponse(
    var friend_id: String = ""
) : Serializable
