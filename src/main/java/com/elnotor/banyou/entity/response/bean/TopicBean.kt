package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class TopicBean(
    var title: String = "",
    var topic_id: String = ""
) : Serializable
