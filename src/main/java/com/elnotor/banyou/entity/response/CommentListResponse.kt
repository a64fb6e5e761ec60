package com.elnotor.banyou.entity.response

import java.io.Serializable

class CommentListResponse : Serializable {
    var avatar: String? = null
    var nickname: String? = null
    var content: String? = null
    var create_time: String? = null
    var send_uid: String? = null
    var film_id: String? = null
}
