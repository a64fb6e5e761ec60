package com.elnotor.banyou.entity.response

import java.io.Serializable

data class AddComment(
    var now_comment_data: Any? = null,
    var video_comment_count: Int = 0
) : Serializable
